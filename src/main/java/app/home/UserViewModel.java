/*
 * Carries one flag that MainActivity sets to true in answer to HomeViewModel's refresh request.
 * setValue notifies observers even when the value is unchanged, so each repeated true reaches
 * them.
 */
package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Reports that the member's data in the session was updated, so the home screen reads it again.
 */
public class UserViewModel extends ViewModel {
    private final MutableLiveData<Boolean> dataUpdated = new MutableLiveData<>();

    public LiveData<Boolean> getDataUpdated() {
        return dataUpdated;
    }

    public void setDataUpdated(Boolean value) {
        dataUpdated.setValue(value);
    }
}
