package com.oblara.ttfc.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.fragment.CommonDialogFragment;
import com.oblara.ttfc.ui.fragment.MyPostListFragment;
import com.oblara.ttfc.ui.fragment.NewPostDialogFragment;
import com.oblara.ttfc.ui.fragment.PostDetailFragment;
import com.oblara.ttfc.ui.fragment.PostListFragment;
import com.oblara.ttfc.ui.fragment.PostSearchDialogFragment;
import com.oblara.ttfc.ui.fragment.ProfileFragment;
import com.oblara.ttfc.ui.fragment.RecommendationTagUserFragment;
import com.oblara.ttfc.ui.fragment.ReportDialogFragment;
import com.oblara.ttfc.ui.fragment.TagDetailFragment;
import com.oblara.ttfc.util.SharedPreferencesManager;
import java.io.IOException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

/** Job 13, the community's posts, by finger from the post tab, as a paid member with a name, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PostJobTest {
  private final AppRun run = new AppRun();

  @After
  public void tearDown() {
    run.stop();
  }

  /** The post tab's search label opens the search; a word typed into its field and confirmed lists the posts that hold it. */
  @Test
  public void postSearchListsMatchingPosts() {
    MainActivity main = postTab();
    View list = opened(main, PostListFragment.class).requireView();
    AppRun.touch(list.findViewById(R.id.series_production_search));
    View search = opened(main, PostSearchDialogFragment.class).requireView();
    JobTest.type(search.findViewById(R.id.post_search_query_bar), "drawing");
    AppRun.touch(JobTest.find(search, main.getString(R.string.post_search_confirm_button)));
    View posts = list.findViewById(R.id.post_list);
    AppRun.idleUntil(() -> !AppRun.visibleTexts(posts).contains("Episode 1 was great!")
        && AppRun.visibleTexts(posts).contains("My drawing of the rider."), 10_000);
  }

  /**
   * The post tab's favourites filter (a member with no favourites: nothing to list) offers the recommended tags and
   * users; a finger on a recommended tag opens the tag.
   */
  @Test
  public void favouritesFilterLeadsToRecommendedTags() {
    MainActivity main = postTab();
    View list = opened(main, PostListFragment.class).requireView();
    AppRun.touch(list.findViewById(R.id.search_production_sort_button));
    AppRun.tap(main, main.getString(R.string.post_list_recommendation_tag_user_button));
    opened(main, RecommendationTagUserFragment.class);
    AppRun.tap(main, "riders");
    opened(main, TagDetailFragment.class);
    AppRun.waitForText(main, "My drawing of the rider.");
  }

  /**
   * A post with a link (an appended episode) and one without: each is liked by finger (stored on the server), and the
   * detail's tag tab lists the post's tags.
   */
  @Test
  public void likePostsWithAndWithoutLinkAndTagTab() {
    MainActivity main = postTab();
    View detail = openPost(main, "Episode 1 was great!");
    AppRun.touch(likeButton(detail));
    AppRun.idleUntil(() -> likedOnServer(1), 10_000);
    AppRun.touch(detail.findViewById(R.id.tag_tab));
    AppRun.waitForText(main, "rangers");
    main.getOnBackPressedDispatcher().onBackPressed(); // the system's back key
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), PostDetailFragment.class) == null, 10_000);
    View other = openPost(main, "My drawing of the rider.");
    AppRun.touch(likeButton(other));
    AppRun.idleUntil(() -> likedOnServer(2), 10_000);
  }

  /** A finger on a post's author opens the author's profile; its block button, confirmed, blocks them: their posts are gone. */
  @Test
  public void authorOpensProfileAndIsBlocked() {
    MainActivity main = postTab();
    View posts = opened(main, PostListFragment.class).requireView().findViewById(R.id.post_list);
    View text = JobTest.find(posts, "My drawing of the rider.");
    AppRun.touch(((View) text.getParent()).findViewById(R.id.profile_content));
    View profile = opened(main, ProfileFragment.class).requireView();
    AppRun.touch(profile.findViewById(R.id.profile_block_button));
    CommonDialogFragment confirm = opened(main, CommonDialogFragment.class);
    tapIn(confirm.requireDialog().getWindow().getDecorView(), main.getString(R.string.block_confirmation_dialog_positive));
    AppRun.idleUntil(() -> !api("post_list", "page=1").toString().contains("My drawing of the rider."), 10_000);
    assertTrue(api("post_list", "page=1").toString().contains("Episode 1 was great!"));
  }

  /** The post detail's option button offers the report; the report typed by finger is sent with one tap on submit. */
  @Test
  public void reportPost() {
    MainActivity main = postTab();
    View detail = openPost(main, "My drawing of the rider.");
    View header = (View) detail.findViewById(R.id.profile_content).getParent();
    AppRun.touch(header.findViewById(R.id.post_button));
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    assertNotNull("the option menu opens", menu);
    AppRun.idle();
    ListView items = menuList(menu);
    tapIn(items, main.getString(R.string.post_detail_report));
    View report = opened(main, ReportDialogFragment.class).requireView();
    JobTest.type(report.findViewById(R.id.report_edit_text), "Not my drawing");
    AppRun.touch(report.findViewById(R.id.report_dialog_submit_button)); // one tap, with the keyboard up
    AppRun.idleUntil(() -> run.server.store().reports().toString().contains("Not my drawing"), 10_000);
  }

  /** My page's drafts row opens the member's posts and drafts; the list's post button opens the new post dialog. */
  @Test
  public void myPostListPostButtonOpensNewPost() {
    MainActivity main = postTab();
    AppRun.touch(main.findViewById(R.id.navigation_mypage));
    AppRun.idleUntil(() -> main.findViewById(R.id.mypage_my_post_draft) != null, 10_000);
    // the row's text (its include shares the text's id)
    View label = ((ViewGroup) main.findViewById(R.id.mypage_my_post_draft)).getChildAt(0);
    scrollIntoView(label);
    AppRun.touch(label);
    View list = opened(main, MyPostListFragment.class).requireView();
    AppRun.touch(list.findViewById(R.id.post_button));
    assertNotNull(opened(main, NewPostDialogFragment.class));
  }

  /** A first run's member made paid and named (the test's own calls) starts again and opens the post tab. */
  private MainActivity postTab() {
    run.start();
    long memberId = SharedPreferencesManager.INSTANCE.getMemberId();
    run.server.setPaid(memberId, true);
    run.server.store().member(memberId).profile.addProperty("name", "Mika");
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_post));
    AppRun.waitForText(main, "My drawing of the rider.");
    return main;
  }

  /** From the post list, a finger on the post's text opens its detail. */
  private static View openPost(MainActivity main, String text) {
    AppRun.scrollToText(main, opened(main, PostListFragment.class).requireView().findViewById(R.id.post_list), text);
    AppRun.tap(main, text);
    View detail = opened(main, PostDetailFragment.class).requireView();
    AppRun.idleUntil(() -> detail.findViewById(R.id.profile_content) != null, 10_000);
    return detail;
  }

  /** The detail header's like button: the first of its like and comment row. */
  private static View likeButton(View detail) {
    ViewGroup header = (ViewGroup) detail.findViewById(R.id.profile_content).getParent();
    return ((ViewGroup) header.getChildAt(header.getChildCount() - 1)).getChildAt(0);
  }

  private boolean likedOnServer(int postId) {
    return api("post_detail", "id=" + postId + "&type=1").getAsJsonObject().get("like_flag").getAsBoolean();
  }

  /** What the server answers the app's member for {@code name} with the query {@code query}. */
  private JsonElement api(String name, String query) {
    String token = run.server.store().member(SharedPreferencesManager.INSTANCE.getMemberId()).token;
    try (Response r = new OkHttpClient().newCall(new Request.Builder().url(run.server.baseUrl() + "/" + name + "?" + query)
        .header("Cookie", "ttfc_token=" + token).build()).execute()) {
      assertTrue(name + " answered " + r.code(), r.isSuccessful());
      return JsonParser.parseString(r.body().string());
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }

  /** The list view of a shown popup menu. */
  private static ListView menuList(PopupMenu menu) {
    try {
      return (ListView) PopupMenu.class.getMethod("getMenuListView").invoke(menu);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** Taps the text under {@code root} as a finger: its nearest clickable view takes the touch. */
  private static void tapIn(View root, String text) {
    AppRun.idleUntil(() -> JobTest.find(root, text) != null, 5_000);
    View at = JobTest.find(root, text);
    View v = at;
    while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
    AppRun.touch(at, v);
  }

  /** The member swipes the page until {@code view} shows whole. */
  static void scrollIntoView(View view) {
    View v = view;
    while (v.getParent() instanceof View && !(v.getParent() instanceof androidx.core.widget.NestedScrollView
        || v.getParent() instanceof android.widget.ScrollView)) v = (View) v.getParent();
    if (!(v.getParent() instanceof View)) return;
    View scroller = (View) v.getParent();
    int[] at = new int[2];
    int[] in = new int[2];
    view.getLocationInWindow(at);
    scroller.getLocationInWindow(in);
    scroller.scrollBy(0, at[1] - in[1] - scroller.getHeight() / 3);
    AppRun.idle();
  }

  /** Waits for a fragment of {@code type} resumed with its view, and for its first requests to be answered. */
  static <T extends Fragment> T opened(MainActivity main, Class<T> type) {
    try {
      AppRun.idleUntil(() -> {
        T f = AppRun.findFragment(main.getSupportFragmentManager(), type);
        return f != null && f.isResumed() && f.getView() != null;
      }, 10_000);
    } catch (AssertionError e) {
      throw new AssertionError(type.getSimpleName() + " not opened: " + AppRun.tree(main.getSupportFragmentManager()), e);
    }
    AppRun.idleUntil(() -> !com.oblara.ttfc.data.api.ApiManager.INSTANCE.checkHasActiveThreads(), 10_000);
    return AppRun.findFragment(main.getSupportFragmentManager(), type);
  }
}
