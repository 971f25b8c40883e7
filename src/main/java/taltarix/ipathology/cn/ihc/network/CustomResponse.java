/*
 * Request callback: onSuccess receives the response text, onFailure receives an HttpError and
 * returns a boolean.
 */
package taltarix.ipathology.cn.ihc.network;

import taltarix.ipathology.cn.ihc.network.channel.HttpError;

/**
 * 请求回调接口
 */
public interface CustomResponse {

    public void onSuccess(String content);


    public boolean onFailure(HttpError httpError);
}
