/*
 * Checks the data-binding layout mapper against every layout in R. Each layout the mapper claims
 * must map its tag key back to the same id, inflate through DataBindingUtil into a binding, and
 * leave none of that binding's public View fields null.
 */
package com.seltefen.futures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LayoutBinderMapperTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithAllViews() throws Exception {
        // Layouts resolve theme attributes while they inflate, so the inflater works on the app
        // theme rather than on the bare application.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        LayoutBinderMapper mapper = new LayoutBinderMapper();
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            String name = layout.getName();
            // The mapper asks a layout it maps for the root's tag, and passes over the others.
            try {
                // A bare View carries no tag, so a layout the mapper claims makes this call throw,
                // while any other layout returns and is skipped.
                mapper.getDataBinder(null, new View(context), id);
                continue;
            } catch (RuntimeException mine) {
                mapped++;
            }
            // The key has the root tag's form, "layout/" plus the layout's name plus "_0", and it
            // must lead back to the same id.
            assertEquals(name, id, mapper.getLayoutId("layout/" + name + "_0"));
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
            assertNotNull(name, binding);
            for (Field field : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + " -> " + binding.getClass().getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
        }
        // Without this check, a mapper that claimed no layout would pass the loop untouched.
        assertTrue(mapped > 0);
    }
}
