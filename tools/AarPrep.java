/*
 * Prepares Android library archives so that plain JDK compilation and Robolectric tests can use
 * them. main reads two lists of AAR paths and unpacks the code jars of both into the class output
 * folders. For each main AAR it also copies the resources and manifest into a numbered folder,
 * patches the XML, and collects the manifest's package. A single aapt run then links the app's
 * manifest, resources and assets with every collected resource folder. Last, it writes the
 * properties file that points the tests at the resulting resource apk.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step (JDK only): unpacks the AARs that Maven resolved and links all resources with Debian's aapt.
 * <ul>
 *   <li>target/aars-main.txt: classes.jar and libs/*.jar of each AAR go into target/classes, res/ is copied
 *       (patched for aapt v1) to target/aar/NNN-name/res;</li>
 *   <li>target/aars-test.txt: classes go into target/test-classes;</li>
 *   <li>aapt writes R.java for the app, the extra R packages and every AAR package (target/generated-sources/r)
 *       and the resource apk target/resources.ap_ that Robolectric reads through test_config.properties.</li>
 * </ul>
 * Arguments: basedir aapt framework-res.apk extra-R-packages(colon separated)
 */
public class AarPrep {
    public static void main(String[] args) throws Exception {
        // The four arguments are positional; with fewer than four, this ends with
        // ArrayIndexOutOfBoundsException.
        Path base = Paths.get(args[0]);
        String aapt = args[1];
        String framework = args[2];
        String extraPackages = args[3];
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path aarDir = target.resolve("aar");
        Path rDir = target.resolve("generated-sources/r");
        // Only the AAR copies and the generated R sources are wiped, so their contents always
        // match the current lists; classes and test-classes are kept, and files unpacked in
        // earlier runs stay there.
        deleteTree(aarDir);
        deleteTree(rDir);
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        Files.createDirectories(rDir);

        List<String> resDirs = new ArrayList<>();
        // A LinkedHashSet keeps the order given and drops packages named twice; an empty argument
        // splits to a single empty string, which is removed before aapt runs.
        Set<String> packages = new LinkedHashSet<>(Arrays.asList(extraPackages.split(":")));
        int n = 0;
        for (String aar : readList(target.resolve("aars-main.txt"))) {
            String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
            // The running index keeps the list order and keeps apart AARs with the same file name,
            // e.g. the first "foo-1.0.aar" goes to 000-foo-1.0 and the second to 001-foo-1.0.
            Path out = aarDir.resolve(String.format("%03d-%s", n++, name));
            try (ZipFile zip = new ZipFile(aar)) {
                extractClasses(zip, classes);
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory()) continue;
                    String en = e.getName();
                    // Only res/ entries and the top-level manifest are copied; nothing else in the
                    // archive goes to the resource folder.
                    if (en.startsWith("res/") || en.equals("AndroidManifest.xml")) {
                        Path p = out.resolve(en);
                        Files.createDirectories(p.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            Path manifest = out.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // Takes the first package="..." in the text manifest; a manifest without one adds
                // no package.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) packages.add(m.group(1));
            }
            Path res = out.resolve("res");
            // An AAR without res still contributes its package, so it gets its own R class over
            // the shared resources.
            if (Files.isDirectory(res)) {
                patchRes(res);
                resDirs.add(res.toString());
            }
        }
        // Test AARs give only classes: no resources, no R package.
        for (String aar : readList(target.resolve("aars-test.txt"))) {
            try (ZipFile zip = new ZipFile(aar)) {
                extractClasses(zip, testClasses);
            }
        }

        Path apk = target.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(Arrays.asList(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework, "-J", rDir.toString(), "-F", apk.toString()));
        Path appRes = base.resolve("src/main/res");
        // App resources are listed before the AAR folders, and aapt lets the leftmost -S folder
        // win, so the app overrides library resources with the same name.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        packages.remove("");
        cmd.add("--extra-packages");
        // aapt writes one R.java per package here, all with the same ids.
        cmd.add(String.join(":", packages));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output goes straight to the console; a failure stops here, before the test config
        // is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // This path on the test classpath is where Robolectric looks for its configuration.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", base.resolve("src/main/AndroidManifest.xml").toString());
        props.setProperty("android_resource_apk", apk.toString());
        props.setProperty("android_custom_package", "cn.obdatix.audioclip");
        try (OutputStream o = Files.newOutputStream(config)) {
            props.store(o, "written by tools/AarPrep.java");
        }
    }

    static List<String> readList(Path f) throws IOException {
        // A missing or blank list file means no AARs; entries are separated by the platform path
        // separator, and trim drops the trailing newline.
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.asList(s.split(File.pathSeparator));
    }

    /** classes.jar and libs/*.jar of the AAR, unpacked into dir (no signatures, no MANIFEST.MF). */
    static void extractClasses(ZipFile aar, Path dir) throws IOException {
        for (ZipEntry e : Collections.list(aar.entries())) {
            String en = e.getName();
            // Selects classes.jar and any jar whose path starts with libs/.
            if (!(en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar")))) continue;
            try (ZipInputStream jar = new ZipInputStream(aar.getInputStream(e))) {
                ZipEntry je;
                while ((je = jar.getNextEntry()) != null) {
                    String jn = je.getName();
                    // Manifests and signature files are skipped, so no jar's META-INF files end up
                    // in the shared class folders.
                    if (je.isDirectory() || jn.equals("META-INF/MANIFEST.MF")
                            || jn.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                    Path p = dir.resolve(jn).normalize();
                    // An entry that leaves dir after normalising, e.g. "../x.class", is skipped.
                    if (!p.startsWith(dir)) continue;
                    Files.createDirectories(p.getParent());
                    // A class found in more than one jar is overwritten, so the last jar processed
                    // wins.
                    Files.copy(jar, p, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Rewrites what aapt2 accepts and aapt v1 does not (build-recipe P5 a-c). */
    static void patchRes(Path res) throws IOException {
        // The TreeSet removes duplicate ids and writes them in sorted order.
        Set<String> ids = new TreeSet<>();
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        List<Path> files;
        try (var s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).filter(f -> f.toString().endsWith(".xml")).toList();
        }
        for (Path f : files) {
            String text = Files.readString(f);
            String orig = text;
            // Only folders whose names start with values (values, values-v21, ...) are rewritten,
            // e.g. <id name="x"/> becomes <item type="id" name="x"/>.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = dropAndroidAttrFormats(text);
            }
            // Ids introduced with @+id are gathered from every XML file, including layouts.
            Matcher m = plusId.matcher(text);
            while (m.find()) ids.add(m.group(1));
            // A file is rewritten only if it changed.
            if (!text.equals(orig)) Files.writeString(f, text);
        }
        // Each gathered id is also declared in values/aarprep_ids.xml; the folder is created if
        // the AAR had none.
        if (!ids.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            sb.append("</resources>\n");
            Path values = res.resolve("values");
            Files.createDirectories(values);
            Files.writeString(values.resolve("aarprep_ids.xml"), sb.toString());
        }
    }

    static String dropAndroidAttrFormats(String text) {
        // (?s) lets a block span lines, and the lazy match ends each block at its own closing tag.
        Matcher ds = Pattern.compile("(?s)<declare-styleable.*?</declare-styleable>").matcher(text);
        StringBuilder out = new StringBuilder();
        while (ds.find()) {
            // Two passes cover format before name and name after it; only android: attributes lose
            // format, e.g. <attr format="string" name="android:text"/> becomes <attr
            // name="android:text"/>.
            String block = ds.group().replaceAll("(<attr\\s+)format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "$1$2")
                    .replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            // quoteReplacement keeps any $ or \ in the block from being read as group references.
            ds.appendReplacement(out, Matcher.quoteReplacement(block));
        }
        // The text after the last block is copied as-is; with no blocks, the whole text is
        // returned unchanged.
        ds.appendTail(out);
        return out.toString();
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            // Reverse order sorts every child path before its parent, so directories are empty
            // when they are deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }
}
