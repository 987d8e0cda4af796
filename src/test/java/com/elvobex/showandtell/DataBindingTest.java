/*
 * Checks two shapes of generated binding. In tc_view the root is itself the WebView. In
 * ProfileLayoutBinding, included layouts appear as nested binding objects reached through fields.
 */
package com.elvobex.showandtell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.elvobex.showandtell.databinding.ProfileLayoutBinding;
import com.elvobex.showandtell.databinding.TcViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflatesThroughTheMapperAndFindsTheBindingAgainFromItsRoot() {
        TcViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tc_view, null, false);
        assertNotNull(binding);
        // In a single-view layout, the binding's root and its only named view are the same object.
        assertSame(binding.getRoot(), binding.tcWebView);
        assertEquals(WebView.class, binding.tcWebView.getClass());
        // Calling bind on an already bound root must return the existing binding, not a new one.
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
    }

    @Test
    public void includedLayoutsBecomeTheirOwnBindings() {
        ProfileLayoutBinding binding = ProfileLayoutBinding.inflate(LayoutInflater.from(context));
        assertNotNull(binding.profileHeaderView);
        assertNotNull(binding.categoryPrefsMenu);
        // profileHeaderView is itself a binding, so its own views are reached one level down.
        assertNotNull(binding.profileHeaderView.profilePicImage);
        assertNotNull(binding.profileRecyclerView);
    }
}
