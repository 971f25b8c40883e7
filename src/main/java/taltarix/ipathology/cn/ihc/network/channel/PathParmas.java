/*
 * Describes one API call for ApiHttpClient: the path appended to Router's base URL and the form
 * fields to encode, with the method defaulting to POST.
 */
package taltarix.ipathology.cn.ihc.network.channel;

import java.util.HashMap;

/**
 * 请求参数：请求方式、路径、表单参数
 */
public class PathParmas {
    private Method method = Method.POST;
    private String path;
    /**
     * getParams hands out this live map, so callers fill it in place; null values in it are
     * skipped when the form is built.
     */
    private HashMap<String, Object> params = new HashMap<>();

    public Method getMethod() {
        return method;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    //参数永不为空，Router直接调用getParams().put
    public void setParams(HashMap<String, Object> params) {
        this.params = params == null ? new HashMap<String, Object>() : params;
    }
}
