/*
 * Adds overloads of Transformer.switchSchedulers that start a loading animation on either a view
 * or a dialog. Each one hands the base method a Consumer that receives the subscription's
 * Disposable.
 */
package com.app.shanjiang.http;

import android.app.Dialog;
import android.view.View;

import com.allen.library.interceptor.Transformer;

import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CommonTransformer extends Transformer {

    /**
     * 给加载view加入动画
     */
    public static <T> ObservableTransformer<T, T> switchSchedulers(final View view) {
        // The Disposable is ignored; only the view gets the animation, and the dialog argument is
        // passed as null.
        return switchSchedulers(new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {
                LoadViewHelper.showLoadAnimation(view, null);
            }
        });
    }

    /**
     * 给加载view加入动画
     */
    public static <T> ObservableTransformer<T, T> switchSchedulers(final Dialog dialog) {
        return switchSchedulers(new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {
                LoadViewHelper.showLoadAnimation(null, dialog);
            }
        });
    }


}
