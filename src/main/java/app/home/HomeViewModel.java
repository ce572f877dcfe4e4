/*
 * Holds three LiveData channels that the activity and its fragments share through a
 * ViewModelProvider scoped to the activity. Each setter calls setValue, so it must run on the main
 * thread. Observers get the latest value, and a value set before anyone observes is delivered when
 * observation starts.
 */
package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by the activity and its home screen: a notice naming a menu id to open, the banner
 * carousels' scroll switch, and a request to refresh the member's data.
 */
public class HomeViewModel extends ViewModel {
    private final MutableLiveData<String> notice = new MutableLiveData<>();
    private final MutableLiveData<Boolean> scrollEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> refreshRequested = new MutableLiveData<>();

    public LiveData<String> getNotice() {
        return notice;
    }

    public void setNotice(String value) {
        notice.setValue(value);
    }

    public LiveData<Boolean> getScrollEnabled() {
        return scrollEnabled;
    }

    public void setScrollEnabled(Boolean value) {
        scrollEnabled.setValue(value);
    }

    public LiveData<Boolean> getRefreshRequested() {
        return refreshRequested;
    }

    public void setRefreshRequested(Boolean value) {
        refreshRequested.setValue(value);
    }
}
