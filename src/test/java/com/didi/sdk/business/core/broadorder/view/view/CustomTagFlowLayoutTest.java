/*
 * Checks CustomTagFlowLayout's tag views, its row wrapping and its view cache. setTags replaces
 * all children with one TagView per tag. The tags are laid out in rows that wrap when the next tag
 * does not fit the width. findCachedView keeps returning a view found by id, even after that view
 * is removed from the layout, until clearCache empties the cache.
 */
package com.didi.sdk.business.core.broadorder.view.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.View.MeasureSpec;

import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CustomTagFlowLayoutTest {

    private final CustomTagFlowLayout layout = new CustomTagFlowLayout(RuntimeEnvironment.getApplication());

    private void layOut(int width) {
        // Width is exact and height unspecified, so the layout works out its own height from its
        // rows before layout places the children at that height.
        layout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, width, layout.getMeasuredHeight());
    }

    @Test
    public void rendersEachTagAsATagViewInWrappingRows() {
        layout.setTags(Arrays.asList(new TagInfo("first"), new TagInfo("second")));
        assertEquals(2, layout.getChildCount());
        TagView first = (TagView) layout.getChildAt(0);
        TagView second = (TagView) layout.getChildAt(1);
        assertEquals("second", second.getText().toString());

        // At 10000 px both tags fit on one row, so they share a top.
        layOut(10000);
        assertEquals(first.getTop(), second.getTop());
        // One pixel wider than the first tag leaves no room for the second, which wraps to a lower
        // row at the same left edge.
        layOut(first.getMeasuredWidth() + 1);
        assertEquals(first.getLeft(), second.getLeft());
        assertTrue(second.getTop() > first.getTop());

        // An empty list removes the earlier tags instead of leaving them in place.
        layout.setTags(Collections.emptyList());
        assertEquals(0, layout.getChildCount());
    }

    @Test
    public void cachesFoundViewsUntilCleared() {
        layout.setTags(Collections.singletonList(new TagInfo("tag")));
        View tag = layout.getChildAt(0);
        tag.setId(42);
        assertSame(tag, layout.findCachedView(42));
        layout.removeAllViews();
        assertSame(tag, layout.findCachedView(42));
        layout.clearCache();
        assertNull(layout.findCachedView(42));
        // Even with no focused view given, the keyboard cluster search returns the layout itself.
        assertSame(layout, layout.keyboardNavigationClusterSearch(null, View.FOCUS_FORWARD));
    }
}
