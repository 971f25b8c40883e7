/*
 * Request callback that delivers results as an untyped List and reports failures as an HttpError,
 * with no return value.
 */
package taltarix.ipathology.cn.ihc.network;

import taltarix.ipathology.cn.ihc.network.channel.HttpError;

import java.util.List;

/**
 * 请求回调接口
 */
public interface CustomResponseData {
    public void onSuccess(List content);


    public void onFailure(HttpError httpError);
}
