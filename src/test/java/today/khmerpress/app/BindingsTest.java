/*
 * Loads every generated binding class listed in the databinding source folder by reflection. It
 * calls each class's static inflate(LayoutInflater, ViewGroup, boolean) with attach set to true,
 * inflating into a new FrameLayout. It then checks that the root ended up in that parent and that
 * every public field was bound. A Robolectric-built DataLayerTest.Host supplies the themed
 * inflater.
 */
package today.khmerpress.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Every class in databinding/ inflates its layout into a parent and binds all its views. */
public class BindingsTest extends AppTest {

    @Test
    public void everyBindingInflatesItsLayoutAndBindsItsViews() throws Exception {
        Activity act = Robolectric.buildActivity(DataLayerTest.Host.class).setup().get();
        String[] files = new File("src/main/java/today/khmerpress/app/databinding").list();
        // The folder path is relative to the working directory, so the test must run from the
        // module root. Otherwise list() returns null and this line throws; the fixed count also
        // fails when a binding is added or removed.
        assertEquals(36, files.length);
        for (String file : files) {
            Class<?> cls = Class.forName("today.khmerpress.app.databinding." + file.replace(".java", ""));
            FrameLayout parent = new FrameLayout(act);
            ViewBinding binding;
            try {
                binding = (ViewBinding) cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, act.getLayoutInflater(), parent, true);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so the failure names the binding file and shows
                // the real inflation error.
                throw new AssertionError(file, e.getCause());
            }
            assertSame(file, parent, binding.getRoot().getParent());
            // getFields returns only public fields, so each bound view is checked by name, and the
            // message says which file and field stayed null.
            for (Field f : cls.getFields()) assertNotNull(file + " " + f.getName(), f.get(binding));
        }
    }
}
