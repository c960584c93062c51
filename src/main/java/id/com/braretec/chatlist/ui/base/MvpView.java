package id.com.braretec.chatlist.ui.base;

/**
 * Base of the views a presenter reports to.
 */
public interface MvpView {
}
