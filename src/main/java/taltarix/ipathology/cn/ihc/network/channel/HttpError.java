/*
 * Carries only the failure text that ApiHttpClient passes to CustomResponse.onFailure, with no
 * status code.
 */
package taltarix.ipathology.cn.ihc.network.channel;

/**
 * 请求错误信息
 */
public class HttpError {
    private String message;

    public HttpError() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
