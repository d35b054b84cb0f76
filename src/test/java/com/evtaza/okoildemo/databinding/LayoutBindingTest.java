/*
 * Inflates every data-binding layout of the module through DataBindingUtil. Each result must be a
 * non-null binding whose final view and nested-binding fields are all set. Layout files are read
 * straight from src/main/res/layout, relative to the working directory, and matched to R.layout
 * fields by file name. The count at the end makes any added or removed binding layout fail until
 * it is updated.
 */
package com.evtaza.okoildemo.databinding;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evtaza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * Every layout written for a binding inflates through DataBindingUtil into its binding class,
     * with each view field bound: a wrong tag, id or view type fails here.
     */
    @Test
    public void everyBindingLayoutInflatesIntoItsBinding() throws Exception {
        // An AppCompat host activity gives the inflater a themed context; views inflated with a
        // bare application context could fail on AppCompat attributes.
        Activity activity = Robolectric.buildActivity(BindingHost.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        int bound = 0;
        // list() returns null if the directory is missing, as when tests run from another working
        // directory, and the loop then throws a NullPointerException.
        for (String file : new File("src/main/res/layout").list()) {
            // A layout file with no matching R.layout field makes getField throw
            // NoSuchFieldException and fails the test.
            Field layout = R.layout.class.getField(file.replace(".xml", ""));
            int id = layout.getInt(null);
            String xml = new String(Files.readAllBytes(Paths.get("src/main/res/layout", file)), "UTF-8");
            // Only layouts carrying the data-binding root tag get a binding class; plain layouts
            // are skipped and not counted.
            if (!xml.contains("android:tag=\"layout/")) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
            assertNotNull(layout.getName(), binding);
            for (Field field : binding.getClass().getDeclaredFields()) {
                // Nested bindings from included layouts count as view fields, so an include that
                // did not bind also fails.
                boolean view = View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType());
                if (view && Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    assertNotNull(layout.getName() + "." + field.getName(), field.get(binding));
                }
            }
            bound++;
        }
        // 162 is the number of binding layouts expected.
        assertEquals(162, bound);
    }

    public static class BindingHost extends android.support.v7.app.AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // The theme must be set before super.onCreate, because AppCompatActivity rejects a
            // non-AppCompat theme when it sets up.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }
}
