/*
 * Token input field whose tokens are Friends objects. Each chosen friend is drawn as a
 * TokenTextView inflated from list_friends and showing the friend's name. Text that does not match
 * a suggestion is turned into a Friends object by defaultObject.
 */
package com.bi.cozer.upn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.realm.master.Friends;
import com.tokenautocomplete.TokenCompleteTextView;

public class UserCompletionView extends TokenCompleteTextView<Friends> {

    public UserCompletionView(Context context) {
        super(context);
    }

    public UserCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserCompletionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View getViewForObject(Friends contact) {
        LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against the parent without attaching, so the parent's layout params apply and
        // the library adds the view itself.
        TokenTextView view = (TokenTextView) l.inflate(R.layout.list_friends, (ViewGroup) getParent(), false);

        view.setText(contact.getName());

        return view;
    }

    @Override
    protected Friends defaultObject(String completionText) {
        //Stupid simple example of guessing if we have an email or not
        int index = completionText.indexOf('@');
        // Without '@', the whole text becomes the name and the address is the text with spaces
        // removed plus a fixed domain, e.g. "a b" gives "ab" plus the domain; with '@', the text
        // before it becomes the name and the whole text becomes the address.
        if (index == -1) {
            return new Friends(completionText, completionText.replace(" ", "") + "@example.com");
        } else {
            return new Friends(completionText.substring(0, index), completionText);
        }
    }
}
