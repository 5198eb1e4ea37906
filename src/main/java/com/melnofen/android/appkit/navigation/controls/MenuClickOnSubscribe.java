package com.melnofen.android.appkit.navigation.controls;

import android.view.View;

import rx.Observable;
import rx.Subscriber;

import unnamed.ClickDispatcher;
import unnamed.MenuClickUnsubscription;

public class MenuClickOnSubscribe implements Observable.OnSubscribe<Void> {
    public final View view;

    public MenuClickOnSubscribe(View view) {
        this.view = view;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        ClickDispatcher clickDispatcher = new ClickDispatcher(6, subscriber);
        // A View holds a single OnClickListener, so each new subscription replaces the listener
        // set by an earlier one.
        view.setOnClickListener(clickDispatcher);
        subscriber.add(new MenuClickUnsubscription(this));
    }
}
