/*
 * Implemented by TestBackend.Result and wrapped by OnLoadLifefulListener.
 */
package com.by.yuquan.base.liftful;

/**
 * Receives the answer of a request: success for every answer the server gave, fail when there
 * was no usable answer.
 */
public interface OnLoadListener<T> {
    void success(T t);

    void fail(T t);
}
