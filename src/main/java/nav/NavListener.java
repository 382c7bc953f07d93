package nav;

import com.google.android.material.navigation.NavigationView;

// The drawer's item listener: MainActivity opens the screen of the item chosen.
public interface NavListener extends NavigationView.OnNavigationItemSelectedListener {
}
