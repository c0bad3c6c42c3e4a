/** Stand-in for AndroidX lifecycle-viewmodel's ViewModelStore (androidx.lifecycle): the ViewModels of one owner, by key. */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.HashMap;

public class ViewModelStore {
    private final HashMap<String, ViewModel> map = new HashMap<>();

    final void put(String key, ViewModel viewModel) {
        ViewModel old = map.put(key, viewModel);
        if (old != null && old != viewModel) old.clear();
    }

    final ViewModel get(String key) {
        return map.get(key);
    }

    public final void clear() {
        ArrayList<ViewModel> all = new ArrayList<>(map.values());
        map.clear();
        for (ViewModel vm : all) vm.clear();
    }
}
