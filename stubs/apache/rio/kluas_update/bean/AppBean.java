/* Stand-in for the kluas_update library (apache.rio.kluas_update, the maker's private update
 * library, not served by any registry here): the version record in an update reply. Only read
 * through Gson (AppUpdateInfo.convertFrom copies it field by field). */
package apache.rio.kluas_update.bean;

public class AppBean {
    private int versionSn;
    private String versionName;
    private String description;
    private String appUrl;
    private String updateTime;
    private String md5;
    private String marketNames;
    private boolean needUpdate;
    private boolean innerUpdate;
    private boolean forceUpdate;
    private boolean marketUpdate;
}
