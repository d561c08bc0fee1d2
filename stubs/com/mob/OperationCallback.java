package com.mob;

/**
 * Stand-in for the MobSDK base (com.mob, not served here): the answer to an SDK operation.
 */
public abstract class OperationCallback<T> {
    public abstract void onComplete(T data);

    public abstract void onFailure(Throwable t);
}
