/*
 * Robolectric test that inflates the existing-tag item layout through DataBindingUtil and checks
 * three things: the generated binding is found, it shows its bound tag, and it reports clicks to
 * its listener. A plain Application under the app theme is used, so only the layout, binding and
 * view model take part.
 */
package com.oblara.ttfc.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.oblara.ttfc.R;
import com.oblara.ttfc.databinding.ItemExistingTagBinding;
import com.oblara.ttfc.databinding.ItemExistingTagBindingImpl;
import com.oblara.ttfc.ui.viewmodel.interfaces.ITag;
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Held out of src/test until com.oblara.ttfc.databinding and the mappers leave ttfc/excluded-sources.txt
 * (they compile only with the whole ui layer); then it moves to src/test/java unchanged.
 * DataBindingUtil finds the app's binding through androidx' merged mapper and the app mapper's layout table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingInflateTest {

  @Test
  public void itemLayoutInflatesToItsBindingAndShowsTheBoundItem() {
    // Wraps the application in AppTheme, since the plain Application configured above brings no
    // app theme for the layout's themed values.
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    ItemExistingTagBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_existing_tag, null, false);
    assertTrue(binding instanceof ItemExistingTagBindingImpl);
    // findBinding on the root must return this same binding, which shows the binding was attached
    // to its root view.
    assertSame(binding, DataBindingUtil.findBinding(binding.getRoot()));

    List<TagItemViewModel> clicked = new ArrayList<>();
    binding.setListener(new ITag() {
      @Override public void onTagClicked(TagItemViewModel item) { clicked.add(item); }
      @Override public void onLoadMoreButtonClicked() { }
    });
    // Id 7, a title and a post count; the assertions below expect the title in tagTitle and the
    // count in postCount.
    TagItemViewModel.ExistingTagItem item = new TagItemViewModel.ExistingTagItem(7, "Rider", "12 posts");
    binding.setViewModel(item);
    // executePendingBindings writes the values now, and idling the main looper runs anything
    // posted, so the texts can be read at once.
    binding.executePendingBindings();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("Rider", binding.tagTitle.getText().toString());
    assertEquals("12 posts", binding.postCount.getText().toString());
    // A click on the root must reach onTagClicked once, with the very item that was bound.
    binding.getRoot().performClick();
    assertEquals(1, clicked.size());
    assertSame(item, clicked.get(0));
  }
}
