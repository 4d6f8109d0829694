/*
 * Base fragment giving subclasses an activity field and a back-button flag; onCreate only calls
 * the superclass.
 */
package today.khmerpress.app.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    protected Activity activity;
    protected boolean support_back_button = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
