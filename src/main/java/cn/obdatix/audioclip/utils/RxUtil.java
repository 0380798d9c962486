/*
 * Builds a lazy Observable that walks a directory tree depth-first and emits the files whose names
 * contain a keyword.
 */
package cn.obdatix.audioclip.utils;

import java.io.File;

import rx.Observable;

/**
 * 文件遍历（RxJava 1）
 */
public class RxUtil {

    /**
     * 递归遍历 f 下的全部文件，发出文件名包含 keyword 的文件
     */
    public static Observable<File> listFilesName(File f, String keyword) {
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            // listFiles returns null for an unreadable directory; that branch then emits nothing
            // instead of failing.
            if (files == null) {
                return Observable.empty();
            }
            // concatMap subscribes to each child in turn, so files come out in listing order, one
            // subtree at a time.
            return Observable.from(files).concatMap(file -> listFilesName(file, keyword));
        }
        if (f.getName().contains(keyword)) {
            return Observable.just(f);
        }
        return Observable.empty();
    }
}
