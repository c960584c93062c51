package com.bi.cozer.upn.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import rx.Emitter;
import rx.Observable;

/**
 * Text changes of an EditText as an Observable.
 */
public class RxEdittext {

    /**
     * Emits the whole text after each change (not the text it starts with); unsubscribing removes
     * the watcher.
     */
    public static Observable<String> bindView(EditText editText) {
        return Observable.create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    emitter.onNext(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            editText.addTextChangedListener(watcher);
            emitter.setCancellation(() -> editText.removeTextChangedListener(watcher));
        }, Emitter.BackpressureMode.LATEST);
    }
}
