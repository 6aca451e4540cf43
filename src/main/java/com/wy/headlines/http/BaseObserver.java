/*
 * Unwraps each BaseEntity from a subscribed Observable into one of three hooks that subclasses
 * implement: code 200 with data goes to Success, code 200 with null or empty-list data goes to
 * NoData, and a stream error goes to Error.
 */
package com.wy.headlines.http;

import android.content.Context;

import com.wy.headlines.bean.BaseEntity;
import com.wy.headlines.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {
    private Context context;

    public BaseObserver(Context context) {
        this.context = context;
    }


    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull BaseEntity<T> entity) {
        if (entity.getCode() == 200) {
            // A missing data field, or an empty list (printed "[]"), is no data.
            if (entity.getData() == null || entity.getData().toString().equals("[]")) {
                NoData();
            } else {
                Success(entity.getData());
            }
        } else {
            // Any code other than 200 goes to NoData first, and then the server's msg is shown as
            // a short toast through the held context.
            NoData();
            ToastUtil.Show(context, entity.getMsg());
        }
    }


    @Override
    public void onError(@NonNull Throwable e) {
        Error();
    }

    @Override
    public void onComplete() {

    }

    protected abstract void Success(T bean);

    protected abstract void NoData();

    protected abstract void Error();
}
