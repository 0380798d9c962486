/* Stand-in for the kluas_update library (apache.rio.kluas_update, the maker's private update
 * library, not served by any registry here): the update server's reply, {"code":200,"info":"...",
 * "data":...}; code 200 is success. */
package apache.rio.kluas_update.bean;

public class DataModel<T> {
    private int code;
    private String info;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public T getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }
}
