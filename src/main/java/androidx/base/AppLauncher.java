package androidx.base;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel the home screen takes from its ViewModelProvider before a voice search, so the search
 * state lives as long as the activity's ViewModelStore.
 */
public class AppLauncher extends ViewModel {
}
