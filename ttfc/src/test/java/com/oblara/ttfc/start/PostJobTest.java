package com.oblara.ttfc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.fragment.AddTagDialogFragment;
import com.oblara.ttfc.ui.fragment.AppendedDialogFragment;
import com.oblara.ttfc.ui.fragment.CommonDialogFragment;
import com.oblara.ttfc.ui.fragment.ContentsPostListFragment;
import com.oblara.ttfc.ui.fragment.EpisodeDetailFragment;
import com.oblara.ttfc.ui.fragment.EpisodeListFragment;
import com.oblara.ttfc.ui.fragment.MyPostListFragment;
import com.oblara.ttfc.ui.fragment.NewPostDialogFragment;
import com.oblara.ttfc.ui.fragment.PostDetailFragment;
import com.oblara.ttfc.ui.fragment.PostListFragment;
import com.oblara.ttfc.ui.fragment.PostSearchDialogFragment;
import com.oblara.ttfc.ui.fragment.ProductionContentFragment;
import com.oblara.ttfc.ui.fragment.ProfileFragment;
import com.oblara.ttfc.ui.fragment.RecommendationTagUserFragment;
import com.oblara.ttfc.ui.fragment.ReportDialogFragment;
import com.oblara.ttfc.ui.fragment.TagDetailFragment;
import com.oblara.ttfc.ui.fragment.TopFragment;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The community's posts, by finger from the post tab, as a paid member with a name, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PostJobTest {
  private final AppRun run = new AppRun();

  @After
  public void tearDown() {
    run.stop();
  }

  /** The post tab's search label opens the search (its texts apart); a word typed into its field and confirmed lists the posts that hold it. */
  @Test
  @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
  public void postSearchListsMatchingPosts() throws Exception {
    MainActivity main = postTab();
    View list = opened(main, PostListFragment.class).requireView();
    AppRun.touch(list.findViewById(R.id.series_production_search));
    View search = opened(main, PostSearchDialogFragment.class).requireView();
    StartScreen.screenshot(search, "ttfc-post-search");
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

  /**
   * A finger on a post's author opens the author's profile, with Block and no Edit and their plain
   * post without the spoiler mark; its block button, confirmed, blocks them: their posts are gone.
   */
  @Test
  public void authorOpensProfileAndIsBlocked() {
    MainActivity main = postTab();
    View posts = opened(main, PostListFragment.class).requireView().findViewById(R.id.post_list);
    View text = JobTest.find(posts, "My drawing of the rider.");
    AppRun.touch(((View) text.getParent()).findViewById(R.id.profile_content));
    View profile = opened(main, ProfileFragment.class).requireView();
    assertFalse("another member's profile offers no edit", profile.findViewById(R.id.profile_edit_button).isShown());
    spoilerMarks(profile.findViewById(R.id.scroll_view), "My drawing of the rider.");
    AppRun.touch(profile.findViewById(R.id.profile_block_button));
    CommonDialogFragment confirm = opened(main, CommonDialogFragment.class);
    tapIn(confirm.requireDialog().getWindow().getDecorView(), main.getString(R.string.block_confirmation_dialog_positive));
    AppRun.idleUntil(() -> !api("post_list", "page=1").toString().contains("My drawing of the rider."), 10_000);
    assertTrue(api("post_list", "page=1").toString().contains("Episode 1 was great!"));
  }

  /**
   * The post detail's option button offers the report; the report typed by finger is sent with one tap on submit. The
   * page's title and prompt lie above the reason, Cancel and Send apart in its bar (ttfc-report-page.png).
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void reportPost() throws Exception {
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
    View reason = report.findViewById(R.id.report_edit_text);
    View cancel = report.findViewById(R.id.report_dialog_cancel_button);
    View send = report.findViewById(R.id.report_dialog_submit_button);
    assertTrue(report.findViewById(R.id.report_dialog_title).getBottom() <= reason.getTop());
    assertTrue(report.findViewById(R.id.report_dialog_description_label).getBottom() <= reason.getTop());
    assertTrue("Cancel and Send apart in the bar", cancel.getTop() == send.getTop() && cancel.getRight() < send.getLeft());
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-report-page");
    JobTest.type(reason, "Not my drawing");
    AppRun.touch(report.findViewById(R.id.report_dialog_submit_button)); // one tap, with the keyboard up
    AppRun.idleUntil(() -> run.server.store().reports().toString().contains("Not my drawing"), 10_000);
    JsonObject stored = run.server.store().reports().get(0).getAsJsonObject("request");
    assertEquals("the post's report: " + stored, 2, stored.get("id").getAsInt());
  }

  /** Eleven posts of the member's: one deleted from its row's menu in the post tab, the list still pages on to the older posts. */
  @Test
  public void postListPagesOnAfterDelete() throws Exception {
    namedPaidMember();
    for (int i = 1; i <= 11; i++) run.asMember("post", "{\"text\":\"Note " + i + "\"}");
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_post));
    AppRun.waitForText(main, "Note 2");
    View posts = opened(main, PostListFragment.class).requireView().findViewById(R.id.post_list);
    View text = JobTest.find(posts, "Note 2");
    AppRun.touch(((View) text.getParent()).findViewById(R.id.post_button));
    tapIn(menuList(ShadowPopupMenu.getLatestPopupMenu()), main.getString(R.string.post_list_delete));
    CommonDialogFragment confirm = opened(main, CommonDialogFragment.class);
    tapIn(confirm.requireDialog().getWindow().getDecorView(), main.getString(R.string.delete_post_confirmation_dialog_positive));
    AppRun.idleUntil(() -> JobTest.find(posts, "Note 2") == null, 10_000);
    AppRun.scrollToText(main, posts, "Episode 1 was great!");
  }

  /** My page's drafts row opens the member's posts and drafts; the list's post button opens the new post dialog. */
  @Test
  public void myPostListPostButtonOpensNewPost() {
    MainActivity main = postTab();
    View list = myPosts(main).requireView();
    AppRun.touch(list.findViewById(R.id.post_button));
    assertNotNull(opened(main, NewPostDialogFragment.class));
  }

  /**
   * The member's spoiler post shows the spoiler mark and word and their plain post neither, in the
   * post tab, their posts and drafts (whose rows' texts and buttons lie apart) and their profile's posts.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void spoilerMarkOnlyOnSpoilerPosts() throws Exception {
    namedPaidMember();
    run.asMember("post", "{\"text\":\"Big twist ahead\",\"spoiler_flag\":true,\"appended_list\":[{\"type\":2,\"id\":102}]}");
    run.asMember("post", "{\"text\":\"Quiet episode\",\"appended_list\":[{\"type\":2,\"id\":102}]}");
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_post));
    spoilerMarks(opened(main, PostListFragment.class).requireView().findViewById(R.id.post_list), "Big twist ahead", "Quiet episode");
    MyPostListFragment mine = myPosts(main);
    StartScreen.screenshot(mine.requireView(), "ttfc-my-posts");
    spoilerMarks(mine.requireView().findViewById(R.id.my_post_list), "Big twist ahead", "Quiet episode");
    BackArrowJobTest.backFrom(main, mine, com.oblara.ttfc.ui.fragment.MyPageFragment.class);
    scrollIntoView(main.findViewById(R.id.profile_button)); // my page stays scrolled to the drafts row
    AppRun.touch(main.findViewById(R.id.profile_button));
    ProfileFragment profile = opened(main, ProfileFragment.class);
    // the profile lists its member's latest post (another member's plain one: authorOpensProfileAndIsBlocked)
    spoilerMarks(profile.requireView().findViewById(R.id.scroll_view), "Big twist ahead");
  }

  /** In the member's posts and drafts, a finger on their post's quoted work (a production) opens that work. */
  @Test
  public void myPostQuotedWorkOpensIt() throws Exception {
    namedPaidMember();
    run.asMember("post", "{\"text\":\"Iron Rider rocks\",\"appended_list\":[{\"type\":0,\"id\":2}]}");
    MainActivity main = run.start();
    View list = myPosts(main).requireView().findViewById(R.id.my_post_list);
    AppRun.scrollToText(main, list, "Iron Rider rocks");
    View link = ((View) JobTest.find(list, "Iron Rider rocks").getParent()).findViewById(R.id.link_group);
    scrollIntoList(list, link);
    AppRun.touch(link);
    assertEquals(2, opened(main, ProductionContentFragment.class).requireArguments().getInt(ProductionContentFragment.ArgumentKeys.PRODUCTION_ID.getKey(), -1));
  }

  /** The post tab's post button shows its "+" and "Write a post" apart from the rows; a finger on it opens the new post form. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void postTabPostButtonOpensNewPost() throws Exception {
    MainActivity main = postTab();
    View page = opened(main, PostListFragment.class).requireView();
    assertTrue("the + is on the window", page.findViewById(R.id.send_post_icon).getGlobalVisibleRect(new android.graphics.Rect()));
    assertTrue(AppRun.visibleTexts(page).contains(main.getString(R.string.post_list_send_post_label)));
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-post-tab");
    AppRun.touch(page.findViewById(R.id.send_post_button));
    assertNotNull(opened(main, NewPostDialogFragment.class));
  }

  /**
   * A post quoting two scenes: a finger on its first scene opens them, the right arrow shows the second and the left
   * arrow the first again, whose play then sends one play-log start.
   */
  @Test
  public void sceneShownAgainLogsOneStart() throws Exception {
    namedPaidMember();
    run.asMember("regist_scene", "{\"episode_id\":101,\"start_time\":1,\"end_time\":3}");
    run.asMember("regist_scene", "{\"episode_id\":102,\"start_time\":1,\"end_time\":3}");
    long first = run.server.store().scenes().get(0).get("id").getAsLong();
    long second = run.server.store().scenes().get(1).get("id").getAsLong();
    run.asMember("post", "{\"text\":\"Two scenes\",\"appended_list\":[{\"type\":3,\"id\":" + first + "},{\"type\":3,\"id\":" + second + "}]}");
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_post));
    View posts = opened(main, PostListFragment.class).requireView().findViewById(R.id.post_list);
    AppRun.scrollToText(main, posts, "Two scenes");
    View cards = ((View) JobTest.find(posts, "Two scenes").getParent()).findViewById(R.id.appended_list);
    scrollIntoList(posts, cards);
    AppRun.touch(((ViewGroup) cards).getChildAt(0).findViewById(R.id.card_view));
    View dialog = opened(main, AppendedDialogFragment.class).requireDialog().getWindow().getDecorView();
    String shown = "key=scene-" + SharedPreferencesManager.INSTANCE.getMemberId() + "-" + first;
    AppRun.idleUntil(() -> logs(shown, 1) == 1, 10_000);
    AppRun.touch(dialog.findViewById(R.id.right_arrow_button));
    AppRun.idleUntil(() -> logs("key=scene-" + SharedPreferencesManager.INSTANCE.getMemberId() + "-" + second, 1) == 1, 10_000);
    long entryTwo = logs(shown, 2);
    AppRun.touch(dialog.findViewById(R.id.left_arrow_button));
    AppRun.idleUntil(() -> logs(shown, 1) == 2, 10_000);
    assertEquals("one start (entry 1), no second entry with it", entryTwo, logs(shown, 2));
  }

  /** The play-log entries (NpfLogManager's) numbered {@code c} sent with {@code key}. */
  private static long logs(String key, int c) {
    return ShadowLog.getLogs().stream().filter(l -> l.msg.contains("npf log: c=" + c + " ") && l.msg.contains(key + " ")).count();
  }

  /** My page's drafts row (its text: the include shares the text's id) opens the member's posts and drafts. */
  private static MyPostListFragment myPosts(MainActivity main) {
    AppRun.touch(main.findViewById(R.id.navigation_mypage));
    AppRun.idleUntil(() -> main.findViewById(R.id.mypage_my_post_draft) != null, 10_000);
    View label = ((ViewGroup) main.findViewById(R.id.mypage_my_post_draft)).getChildAt(0);
    scrollIntoView(label);
    AppRun.touch(label);
    return opened(main, MyPostListFragment.class);
  }

  /** In {@code list}, the row of each text shows the spoiler mark and word if it is the spoiler post ("Big twist ahead"), else neither. */
  private static void spoilerMarks(View list, String... texts) {
    for (String text : texts) {
      AppRun.idleUntil(() -> {
        if (JobTest.find(list, text) != null) return true;
        list.scrollBy(0, 100);
        return false;
      }, 10_000);
      View row = (View) JobTest.find(list, text).getParent();
      scrollIntoList(list, row.findViewById(R.id.spoiler_label));
      boolean spoiler = text.equals("Big twist ahead");
      assertEquals(text, spoiler, row.findViewById(R.id.spoiler_icon).isShown());
      assertEquals(text, spoiler, AppRun.visibleTexts(row).contains("Spoiler"));
    }
  }

  /**
   * Another member's post whose appended episode link has no thumbnail (thumbnail_url null) is on the
   * server: the post tab still lists every post; its detail shows its author, text and link, and a finger likes it and
   * comments on it; a finger on the post's quoted work (its link) opens the work, and the episode's
   * detail lists the post among its posts.
   */
  @Test
  public void postWithUnthumbnailedLinkIsListedAndItsWorkOpens() throws Exception {
    unthumbnailedPost();
    MainActivity main = postTab();
    // its detail shows its author, text and link; a finger likes it and comments on it
    View detail = openPost(main, "Episode 2 at last");
    AppRun.idleUntil(() -> AppRun.visibleTexts(detail).containsAll(java.util.List.of("Sora", "Episode 2 at last", "Episode 2: The Base Under the Old Harbour, Found on a Stormy Night")), 10_000);
    long id = run.server.store().posts().stream().filter(p -> p.get("text").getAsString().equals("Episode 2 at last"))
        .findFirst().get().get("post_id").getAsLong();
    AppRun.touch(likeButton(detail));
    AppRun.idleUntil(() -> likedOnServer(id), 10_000);
    JobTest.comment(detail, R.id.comment_post_button, R.id.post_detail_list, "Same here");
    assertTrue(api("comment_list", "type=1&id=" + id + "&page=1").toString().contains("Same here"));
    BackArrowJobTest.backFrom(main, AppRun.findFragment(main.getSupportFragmentManager(), PostDetailFragment.class), PostListFragment.class);
    View posts = opened(main, PostListFragment.class).requireView().findViewById(R.id.post_list);
    AppRun.scrollToText(main, posts, "Episode 2 at last");
    View text = JobTest.find(posts, "Episode 2 at last");
    View link = ((View) text.getParent()).findViewById(R.id.link_group);
    scrollIntoList(posts, link);
    AppRun.touch(link);
    EpisodeListFragment work = opened(main, EpisodeListFragment.class);
    AppRun.idleUntil(() -> AppRun.visibleTexts(work.requireView()).contains("Episode 2: The Base Under the Old Harbour, Found on a Stormy Night"), 10_000);
    // the episode's own posts (its detail's post tab) list it too
    AppRun.tap(main, "Episode 2: The Base Under the Old Harbour, Found on a Stormy Night");
    View episodePosts = opened(main, EpisodeDetailFragment.class).requireView().findViewById(R.id.episode_detail_list);
    AppRun.scrollToText(main, episodePosts, "Episode 2 at last");
    assertNotNull(JobTest.find(episodePosts, "Episode 2 at last"));
  }

  /** Another member, Sora, posts about episode 2 (id 102); the link the server stored for it has no thumbnail (thumbnail_url null). */
  private void unthumbnailedPost() throws IOException {
    new OtherMember(run.server, "Sora").call("post", "{\"text\":\"Episode 2 at last\",\"appended_list\":[{\"type\":2,\"id\":102}]}");
    for (JsonObject p : run.server.store().posts()) {
      if (p.get("text").getAsString().equals("Episode 2 at last")) {
        p.getAsJsonArray("appended_list").get(0).getAsJsonObject().add("thumbnail_url", JsonNull.INSTANCE);
      }
    }
  }

  /** After the post detail's comment button (the edit area, at the bottom, hides the bottom navigation) and its back arrow, the navigation takes a finger again. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void bottomNavigationShowsAgainAfterCommentAndBackArrow() throws Exception {
    MainActivity main = postTab();
    View detail = openPost(main, "My drawing of the rider.");
    AppRun.touch(detail.findViewById(R.id.comment_post_button));
    AppRun.idleUntil(() -> !main.findViewById(R.id.navigation).isShown(), 5_000);
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-post-comment"); // the comment form at the bottom, its texts apart
    BackArrowJobTest.backFrom(main, AppRun.findFragment(main.getSupportFragmentManager(), PostDetailFragment.class), PostListFragment.class);
    AppRun.idleUntil(() -> main.findViewById(R.id.navigation).isShown(), 5_000);
    AppRun.touch(main.findViewById(R.id.navigation_top));
    opened(main, TopFragment.class);
  }

  /**
   * The top page's official post rows, the seed's "Welcome" and one the operator (a member the test
   * marks official) adds, each open that post.
   */
  @Test
  public void officialPostRowsOpenTheirPosts() throws Exception {
    new OtherMember(run.server, "Staff").call("post", "{\"text\":\"Season two is coming\"}");
    for (JsonObject p : run.server.store().posts()) {
      if (p.get("text").getAsString().equals("Season two is coming")) {
        p.addProperty("official_flag", true);
        p.addProperty("title", "Season two");
      }
    }
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    MainActivity main = run.start();
    for (String title : new String[] {"Season two", "Welcome"}) {
      TopFragment top = opened(main, TopFragment.class);
      View section = top.binding.topPost.officialPostList;
      View row = swipeTo(top, section, title);
      AppRun.touch(row, ((ViewGroup) row.getParent()).getChildAt(0));
      PostDetailFragment detail = opened(main, PostDetailFragment.class);
      // an official post's detail shows its title above its body
      AppRun.idleUntil(() -> AppRun.visibleTexts(detail.requireView()).contains(title), 10_000);
      BackArrowJobTest.backFrom(main, detail, TopFragment.class);
    }
  }

  /** The member swipes the top page down to the side-scrolling {@code row} list, and along it until {@code text} shows; returns the text. */
  static View swipeTo(TopFragment top, View row, String text) {
    View[] found = new View[1];
    AppRun.idleUntil(() -> {
      int[] at = new int[2];
      int[] in = new int[2];
      row.getLocationInWindow(at);
      top.binding.scrollView.getLocationInWindow(in);
      top.binding.scrollView.scrollBy(0, at[1] - in[1]);
      found[0] = JobTest.find(row, text);
      if (found[0] != null) {
        found[0].getLocationInWindow(at);
        if (at[0] >= 0 && at[0] + found[0].getWidth() <= row.getWidth()) return true;
      }
      row.scrollBy(row.getWidth() / 3, 0);
      return false;
    }, 10_000);
    return found[0];
  }

  /** A production's post button opens the new post quoting it; the post typed and sent is stored with the production. */
  @Test
  public void newPostFromProductionQuotesIt() throws IOException {
    unthumbnailedPost();
    MainActivity main = postTab();
    AppRun.touch(main.findViewById(R.id.navigation_product));
    AppRun.tap(main, "Ranger Series");
    AppRun.waitForText(main, "Star Rangers");
    View production = (View) JobTest.find(main.getWindow().getDecorView(), "Star Rangers").getParent();
    AppRun.touch(production.findViewById(R.id.thumbnail));
    View contents = opened(main, ProductionContentFragment.class).requireView();
    AppRun.touch(contents.findViewById(R.id.send_post_button));
    sendNewPost(main, "Best series ever");
    assertEquals("[{type=0, production_id=1}]", quoted("Best series ever"));
    // the production's posts list it; a finger on the work it quotes opens that production
    View count = contents.findViewById(R.id.post_count);
    View counter = count;
    while (!counter.isClickable()) counter = (View) counter.getParent();
    AppRun.touch(count, counter);
    View posts = opened(main, ContentsPostListFragment.class).requireView().findViewById(R.id.contents_post_list);
    // with a post whose episode link has no thumbnail among them, the production's posts list every post
    for (String text : new String[] {"Episode 1 was great!", "Episode 2 at last", "Best series ever"}) {
      AppRun.scrollToText(main, posts, text);
      assertNotNull(text, JobTest.find(posts, text));
    }
    View link = ((View) JobTest.find(posts, "Best series ever").getParent()).findViewById(R.id.link_group);
    scrollIntoList(posts, link);
    AppRun.touch(link);
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), ContentsPostListFragment.class) == null, 10_000);
    assertEquals(1, opened(main, ProductionContentFragment.class).requireArguments().getInt(ProductionContentFragment.ArgumentKeys.PRODUCTION_ID.getKey(), -1));
  }

  /** An episode detail's post button opens the new post quoting the episode; the post sent is stored with it. */
  @Test
  public void newPostFromEpisodeQuotesIt() {
    namedPaidMember();
    MainActivity main = run.start("toeitokusatsu://content/10/0");
    AppRun.tap(main, "Episode 2: The Base Under the Old Harbour, Found on a Stormy Night");
    View detail = opened(main, EpisodeDetailFragment.class).requireView();
    AppRun.idleUntil(() -> detail.findViewById(R.id.send_post_button).isShown(), 10_000);
    AppRun.touch(detail.findViewById(R.id.send_post_button));
    sendNewPost(main, "What a base");
    assertEquals("[{type=2, production_id=1, content_id=10, episode_id=102}]", quoted("What a base"));
  }


  /**
   * In a new post, a finger on Add tags' field types a tag; the typed tag, chosen by finger, shows
   * among the chosen ones (ttfc-add-tag.png, texts apart), and the post sent is stored with it.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void newPostAddsTypedTag() throws Exception {
    MainActivity main = postTab();
    AppRun.touch(opened(main, PostListFragment.class).requireView().findViewById(R.id.send_post_button));
    View post = opened(main, NewPostDialogFragment.class).requireView();
    AppRun.touch(post.findViewById(R.id.add_tag_button));
    View tags = opened(main, AddTagDialogFragment.class).requireView();
    JobTest.type(tags.findViewById(R.id.search_tag_bar), "suits");
    View offered = tags.findViewById(R.id.new_tag_list);
    AppRun.idleUntil(() -> JobTest.find(offered, "#suits") != null, 10_000);
    tapIn(offered, "#suits");
    AppRun.idleUntil(() -> JobTest.find(tags.findViewById(R.id.add_tag_list), "#suits") != null, 10_000);
    StartScreen.screenshot(tags, "ttfc-add-tag");
    AppRun.touch(tags.findViewById(R.id.complete_button));
    AppRun.idleUntil(() -> JobTest.find(post, "#suits") != null, 10_000);
    JobTest.type(post.findViewById(R.id.input_text), "Suits in the making");
    AppRun.touch(post.findViewById(R.id.post_button));
    AppRun.idleUntil(() -> tagsOf("Suits in the making").equals("[suits]"), 10_000);
  }

  /** A tag's page (a recommended tag) shows its post button on the window (ttfc-tag-page.png, texts apart); a finger on it starts a post, stored with the tag. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void tagPagePostButtonStartsPostWithTag() throws Exception {
    MainActivity main = postTab();
    AppRun.touch(opened(main, PostListFragment.class).requireView().findViewById(R.id.search_production_sort_button));
    AppRun.tap(main, main.getString(R.string.post_list_recommendation_tag_user_button));
    opened(main, RecommendationTagUserFragment.class);
    AppRun.tap(main, "riders");
    View tag = opened(main, TagDetailFragment.class).requireView();
    AppRun.waitForText(main, "My drawing of the rider.");
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-tag-page");
    View button = tag.findViewById(R.id.send_post_button);
    android.graphics.Rect top = new android.graphics.Rect(), at = new android.graphics.Rect();
    ((ViewGroup) tag.findViewById(R.id.tag_detail_list)).getChildAt(0).getGlobalVisibleRect(top);
    button.getGlobalVisibleRect(at);
    assertFalse("the post button lies on the page's first row", android.graphics.Rect.intersects(top, at));
    AppRun.touch(button);
    sendNewPost(main, "Riders assemble");
    assertEquals("[riders]", tagsOf("Riders assemble"));
  }

  /** The titles of the tags the server stored with the post {@code text} ("" until it is stored). */
  private String tagsOf(String text) {
    for (JsonObject p : run.server.store().posts()) {
      if (!p.has("text") || !p.get("text").getAsString().equals(text) || !p.has("tag_list")) continue;
      java.util.List<String> out = new java.util.ArrayList<>();
      for (JsonElement t : p.getAsJsonArray("tag_list")) out.add(t.getAsJsonObject().get("title").getAsString());
      return out.toString();
    }
    return "";
  }

  /** In the new post dialog (once open) the member types {@code text} and sends it with one tap. */
  private void sendNewPost(MainActivity main, String text) {
    View dialog = opened(main, NewPostDialogFragment.class).requireView();
    JobTest.type(dialog.findViewById(R.id.input_text), text);
    AppRun.touch(dialog.findViewById(R.id.post_button));
    AppRun.idleUntil(() -> quoted(text) != null, 10_000);
  }

  /** What the server stored as quoted by the post {@code text}: each item's type and ids (null until it is stored whole). */
  private String quoted(String text) {
    for (JsonObject p : run.server.store().posts()) {
      if (!p.has("text") || !p.get("text").getAsString().equals(text) || !p.has("appended_list")) continue;
      java.util.List<java.util.Map<String, Integer>> out = new java.util.ArrayList<>();
      for (JsonElement a : p.getAsJsonArray("appended_list")) {
        java.util.Map<String, Integer> ids = new java.util.LinkedHashMap<>();
        for (String k : new String[] {"type", "production_id", "content_id", "episode_id"}) {
          JsonElement v = a.getAsJsonObject().get(k);
          if (v != null && !v.isJsonNull()) ids.put(k, v.getAsInt());
        }
        out.add(ids);
      }
      return out.toString();
    }
    return null;
  }

  /**
   * A member the app counts as paid, whose membership the server has since dropped, opens the members-only column
   * article from its column's list: the server refuses its detail (131_ERR_09999), the app asks once more, then shows the error.
   */
  @Test
  public void lapsedMemberRefusedColumnPostAsksTwiceThenShowsError() {
    namedPaidMember();
    MainActivity main = run.start("toeitokusatsu://content/1/4"); // the column's list; the app learns that the member is paid
    JobTest.lapse(run);
    AppRun.tap(main, "How the suits are made.");
    JobTest.askedTwiceThenError(run, main, "post_detail", "131_ERR_09999");
  }

  /** A first run's member made paid and named (the test's own calls) starts again and opens the post tab. */
  private MainActivity postTab() {
    namedPaidMember();
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_post));
    AppRun.waitForText(main, "My drawing of the rider.");
    return main;
  }

  /** A first run's member made paid and named (the test's own calls), as posting asks. */
  private void namedPaidMember() {
    run.start();
    long memberId = SharedPreferencesManager.INSTANCE.getMemberId();
    run.server.setPaid(memberId, true);
    run.server.store().member(memberId).profile.addProperty("name", "Mika");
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

  private boolean likedOnServer(long postId) {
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
  static ListView menuList(PopupMenu menu) {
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
    scrollIntoList((View) v.getParent(), view);
  }

  /** The member swipes {@code list} until {@code view} (in one of its rows) shows whole. */
  static void scrollIntoList(View list, View view) {
    int[] at = new int[2];
    int[] in = new int[2];
    view.getLocationInWindow(at);
    list.getLocationInWindow(in);
    list.scrollBy(0, at[1] - in[1] - list.getHeight() / 3);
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
    AppRun.idleUntil(AppRun::requestsAnswered, 10_000);
    return AppRun.findFragment(main.getSupportFragmentManager(), type);
  }
}
