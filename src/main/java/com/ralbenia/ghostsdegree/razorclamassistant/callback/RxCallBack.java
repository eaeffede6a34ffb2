/*
 * Single-method callback receiving one value bounded by the raw Class type.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.callback;

public interface RxCallBack<T extends Class> {
    void onNext(T object);
}
