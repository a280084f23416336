/*
 * Drives the search screen, turning user actions into search requests and request results into
 * items for the SearchController list. Actions such as typing, tapping a history or suggestion
 * row, filtering, sorting or toggling favorites call ApiManager, and results come back through the
 * EventBus handlers on the main thread. Those handlers rebuild or patch the controller's items.
 * Navigation and dialogs go to the UI as one-shot Event values in LiveData. The mutable fields
 * (page, category filter, mode flags, the pending episode target) hold state shared between the
 * request methods and the result handlers.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.Order
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.SearchApi
import com.oblara.ttfc.data.api.SearchEpisodeApi
import com.oblara.ttfc.data.api.SearchHistoryListApi
import com.oblara.ttfc.data.api.SearchMaybeApi
import com.oblara.ttfc.data.response.SearchEpisodeResponseModel
import com.oblara.ttfc.data.response.SearchHistoryListResponseModel
import com.oblara.ttfc.data.response.SearchMaybeResponseModel
import com.oblara.ttfc.data.response.SearchResponseModel
import com.oblara.ttfc.ui.fragment.AudioDetailFragment
import com.oblara.ttfc.ui.fragment.BookDetailFragment
import com.oblara.ttfc.ui.fragment.CategoryGenreSearchDialogFragment
import com.oblara.ttfc.ui.fragment.ColumnListFragment
import com.oblara.ttfc.ui.fragment.EpisodeDetailFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.LiveDetailFragment
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.NewsDetailFragment
import com.oblara.ttfc.ui.fragment.PostDetailFragment
import com.oblara.ttfc.ui.fragment.ProductionContentFragment
import com.oblara.ttfc.ui.view.epoxyController.SearchController
import com.oblara.ttfc.ui.viewmodel.interfaces.ISearch
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchViewModel(
		application: Application
) : BaseViewModel(application),
		ISearch,
		CategoryGenreSearchDialogFragment.CategoryGenreSearchDialogListener,
		SearchHistoryListApi.OnResultEvent,
		SearchApi.OnResultEvent,
		SearchMaybeApi.OnResultEvent,
		SearchEpisodeApi.OnResultEvent {

	companion object {
		/**
		 * Page size sent with every search request; searchMore also uses it to decide whether
		 * another page may exist.
		 */
		const val NUMBER = 10
	}

	val controller: SearchController = SearchController(this)
	/**
	 * Page number of the last requested page, starting at 1; search resets it and searchMore
	 * advances it.
	 */
	private var page: Int = 1
	private var categoryId: List<Int>? = null
	private var categoryName: List<String>? = null
	/**
	 * Sent with each search; it starts true, and the filter handlers set it true or false as the
	 * selection changes.
	 */
	private var columnExclusionFlag: Boolean = true
	/**
	 * True between a keyword-suggestion request and the next full search; while set, searchMore
	 * does not page.
	 */
	private var isEnteringKeyword = false
	/**
	 * True while the list shows history; favorite and sort toggles only re-run the search once a
	 * result has left this mode.
	 */
	private var isHistoryMode = true
	/**
	 * Content row whose episodes were last requested; onSearchEpisodeResult expands this row with
	 * the returned episodes.
	 */
	private var searchEpisodeTarget: SearchItemViewModel.ContentItem? = null

	val indicatorVisibility = MutableLiveData(View.INVISIBLE)
	val isMaybeMode = MutableLiveData(true)
	val isNoResult = MutableLiveData(false)
	val searchKeyword = MutableLiveData("")
	/**
	 * Default filter label; the cancel and reset paths set the same string again.
	 */
	val filterButtonText = MutableLiveData((application as TTFCApplication).getString(R.string.production_content_category_search_button))
	val favoriteFlag = MutableLiveData(false)
	val isSorted = MutableLiveData(true)

	private val _replaceFragment = MutableLiveData<Event<Fragment>>()
	val replaceFragment: LiveData<Event<Fragment>> get() = _replaceFragment

	private val _cancelButtonClicked = MutableLiveData<Event<Unit>>()
	val cancelButtonClicked: LiveData<Event<Unit>> get() = _cancelButtonClicked

	private val _showCategoryGenreSearchDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
	val showCategoryGenreSearchDialog: LiveData<Event<BottomSheetDialogFragment>> get() = _showCategoryGenreSearchDialog

	private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
	val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>> get() = _showNewMemberRegistrationDialog

	private var isDataEnded: Boolean = false

	private var categoryList: MutableList<CategoryItemViewModel.CategoryItem>? = null

	fun loadHistoryList() {
		// History is only fetched into an empty list, so callers that want it reloaded must clear
		// the controller first, as onDeleteButtonClicked does.
		if (controller.getItemCount() != 0) {
			return
		}
		ApiManager.requestSearchHistoryList()
		indicatorVisibility.postValue(View.VISIBLE)
	}

	fun searchMaybe() {
		isEnteringKeyword = true

		controller.clearAllItem()

		val keyword = searchKeyword.value ?: ""
		ApiManager.requestSearchMaybe(keyword)
	}

	fun search() {
		isEnteringKeyword = false

		controller.clearAllItem()

		isDataEnded = false
		page = 1

		// The sort toggle maps true to ascending; the enum's ordinal is what the request sends.
		val order = if (isSorted.value == true) Order.ASCENDING else Order.DESCENDING
		val keyword = searchKeyword.value ?: ""
		val favoriteFlag = favoriteFlag.value
		// The request reads the current page, filter and favorite state, so callers must update
		// these fields before calling search.
		ApiManager.requestSearch(NUMBER, page, order.ordinal, keyword, categoryId, favoriteFlag, columnExclusionFlag)

		indicatorVisibility.postValue(View.VISIBLE)

		// The tracking path is a fixed prefix followed by the raw keyword, and the keyword is also
		// sent as the only label.
		val path = "検索/$keyword"
		val label = listOf(keyword)
		TrackingLogManager.track(path, "検索", label)
	}

	fun searchMore() {
		// Paging only happens when the list holds at least a full set of pages, for example page 1
		// with 10 or more items asks for page 2, while 7 items means the last page came back short
		// and no request is sent.
		if (!isDataEnded && controller.getItemCount() >= page * NUMBER && !isEnteringKeyword && isMaybeMode.value != true) {
			page += 1
			controller.showLoading()
			val order = if (isSorted.value == true) Order.ASCENDING else Order.DESCENDING
			val keyword = searchKeyword.value ?: ""
			val favoriteFlag = favoriteFlag.value
			ApiManager.requestSearch(NUMBER, page, order.ordinal, keyword, categoryId, favoriteFlag, columnExclusionFlag)
		}
	}

	fun onDeleteButtonClicked() {
		searchKeyword.postValue("")
		isMaybeMode.postValue(true)
		isNoResult.postValue(false)
		isHistoryMode = true

		// Clearing first lets loadHistoryList pass its empty-list check and fetch history again.
		controller.clearAllItem()
		loadHistoryList()
	}

	fun onCancelButtonClicked() {
		_cancelButtonClicked.postValue(Event(Unit))
	}

	fun onFilterCategoryGenreButtonClicked() {
		val dialog = CategoryGenreSearchDialogFragment.newInstance(categoryList, columnExclusionFlag)
		dialog.listener = this
		_showCategoryGenreSearchDialog.postValue(Event(dialog))
	}

	fun onFavoriteButtonClicked() {
		// Sets the value directly, not by posting, so the search below already reads the toggled
		// flag.
		val favoriteFlag = favoriteFlag.value == false
		this.favoriteFlag.value = favoriteFlag

		if (!isHistoryMode) {
			search()
		}
	}

	fun onSortButtonClicked() {
		Logger.d("onSortButtonClicked")
		// Set directly so search reads the new order at once; null counts as false and becomes
		// true.
		isSorted.value = isSorted.value != true

		if (!isHistoryMode) {
			search()
		}
	}

	override fun onHistoryItemClick(label: String) {
		// Sets the keyword directly so search sends it and onSearchResult's keyword check matches
		// the reply.
		searchKeyword.value = label
		search()
	}

	override fun onProductionClicked(productionId: Int) {
		val fragment= ProductionContentFragment.newInstance(productionId)
		_replaceFragment.postValue(Event(fragment))
	}

	override fun onContentClicked(contentId: Int, contentType: Int) {
		// LIVE, COLUMN and GOODS each open their own screen; every other content type opens the
		// episode list, which also receives the type.
		if (contentType == ContentType.LIVE.ordinal) {
			_replaceFragment.postValue(Event(LiveDetailFragment.newInstance(contentId)))
		} else if (contentType == ContentType.COLUMN.ordinal) {
			_replaceFragment.postValue(Event(ColumnListFragment.newInstance(contentId)))
		} else if (contentType == ContentType.GOODS.ordinal) {
			_replaceFragment.postValue(Event(NewsDetailFragment.newInstance(contentId)))
		} else {
			_replaceFragment.postValue(Event(EpisodeListFragment.newInstance(contentId, contentType)))
		}
	}

	override fun onContentEpisodeOpenButtonClicked(item: SearchItemViewModel.ContentItem) {

		// An empty episode list means episodes were never fetched, so the row is remembered and
		// the reply expands it; otherwise the cached episodes are shown by expanding a copy of the
		// row.
		if (item.episodeList.isEmpty()) {
			searchEpisodeTarget = item

			indicatorVisibility.postValue(View.VISIBLE)
			ApiManager.requestSearchEpisode(
					searchKeyword.value ?: "",
					categoryId,
					favoriteFlag.value,
					item.productionId,
					item.contentType,
					item.contentId,
			)
		} else {
			val newItem = item.copy(
					isExpand = true
			)
			controller.changeItem(item, newItem)
		}
	}

	override fun onContentEpisodeCloseButtonClicked(item: SearchItemViewModel.ContentItem) {
		val newItem = item.copy(
				isExpand = false
		)

		controller.changeItem(item, newItem)
	}

	override fun onEpisodeClicked(
			episodeId: Int,
			contentId: Int,
			contentType: Int,
			title: String,
			freeFlag: Boolean,
	) {

		// A non-paid member tapping a non-free episode gets the registration dialog instead of
		// navigation.
		if (!SharedPreferencesManager.paidMemberFlag && !freeFlag) {
			val fragment =  NewMemberRegistrationDialogFragment.newInstance()
			_showNewMemberRegistrationDialog.postValue(Event(fragment))
			return
		}

		// Content types outside these five branches do nothing.
		if (contentType == ContentType.LIVE.ordinal) {
			val fragment = LiveDetailFragment.newInstance(episodeId)
			_replaceFragment.postValue(Event(fragment))
		} else if (contentType == ContentType.COLUMN.ordinal) {
			val fragment = PostDetailFragment.newInstance(episodeId, officialFlag = true, scrollFlag = false)
			_replaceFragment.postValue(Event(fragment))
		} else if (contentType == ContentType.VIDEO.ordinal) {
			val fragment = EpisodeDetailFragment.newInstance(episodeId, contentId, contentType)
			_replaceFragment.postValue(Event(fragment))
		} else if (contentType == ContentType.AUDIO.ordinal) {
			val fragment = AudioDetailFragment.newInstance(episodeId, arrayListOf(episodeId), title, false)
			_replaceFragment.postValue(Event(fragment))
		} else if (contentType == ContentType.BOOK.ordinal) {
			val fragment = BookDetailFragment.newInstance(episodeId, title)
			_replaceFragment.postValue(Event(fragment))
		}
	}

	override fun onCancelClicked() {
		// Resets every filter field to its starting state, including columnExclusionFlag back to
		// true, then searches again without a filter.
		categoryList = null
		categoryId = null
		columnExclusionFlag = true
		filterButtonText.postValue((getApplication() as TTFCApplication).getString(R.string.production_content_category_search_button))
		search()
	}

	override fun onConfirmClicked(categoryList: MutableList<CategoryItemViewModel.CategoryItem>) {
		if (categoryList.isNotEmpty()) {
			// Selecting the entry with id -998 clears the category filter
			val item = categoryList.firstOrNull { it.categoryId == CategoryGenreSearchViewModel.COLUMN_EXCLUSION }

			if (item != null) {
				this.categoryList = null
				this.categoryId = null
				categoryName = null
				columnExclusionFlag = true
				filterButtonText.postValue((getApplication() as TTFCApplication).getString(R.string.production_content_category_search_button))
			} else {
				this.categoryList = categoryList
				// The ids go to the search request and the names make the button label, for
				// example names A and B show as A・B.
				categoryId = categoryList.map { it.categoryId }
				categoryName = categoryList.map { it.categoryName }
				columnExclusionFlag = false
				filterButtonText.postValue(categoryName!!.joinToString("・"))
			}
		} else {
			// An empty selection clears the filter like the exclusion entry does, but leaves
			// columnExclusionFlag false.
			this.categoryList = null
			categoryId = null
			categoryName = null
			columnExclusionFlag = false
			filterButtonText.postValue((getApplication() as TTFCApplication).getString(R.string.production_content_category_search_button))
		}

		// For keyword abc, ids 3 and 5 and names A and B, the tracking key ends in /abc/3,5/A,B.
		val categoryIdString: String = categoryId?.joinToString(",") ?: ""
		val categoryNameString: String = categoryName?.joinToString(",") ?: ""
		val key = "検索絞り込み/${searchKeyword.value ?: ""}/$categoryIdString/$categoryNameString"
		val label = listOf(searchKeyword.value ?: "", categoryIdString, categoryNameString)
		TrackingLogManager.track(key, "検索絞り込み", label)

		search()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	override fun onSearchResult(result: SearchResponseModel) {
		// A reply whose keyword no longer matches the current input is dropped, so a slow reply to
		// an older query cannot overwrite newer results.
		if (searchKeyword.value != result.searchKeyword) {
			return
		}

		isHistoryMode = false

		var items: List<SearchItemViewModel> = listOf()

		// Suggested productions take priority over direct results; if neither list has entries,
		// nothing is added.
		if (result.maybe.isNotEmpty()) {
			isNoResult.postValue(false)
			isMaybeMode.postValue(true)

			items = buildMaybeModeItems(result)
		} else if (result.search_result.isNotEmpty()) {
			isNoResult.postValue(false)
			isMaybeMode.postValue(false)

			items = buildSearchResultItems(result)
		} else {
			isNoResult.postValue(true)
		}

		controller.hideLoading()
		controller.addItem(items)
		// The final no-result flag comes from the controller's own items, after the earlier posts
		// in this handler.
		isNoResult.postValue(controller.checkIsNoResult())
		indicatorVisibility.postValue(View.INVISIBLE)
	}

	/**
	 * Builds a headline followed by each suggested production, with that production's suggestion
	 * rows placed directly after it.
	 */
	private fun buildMaybeModeItems(result: SearchResponseModel): List<SearchItemViewModel> {
		val headingString = getContext(this).getString(R.string.search_headline_maybe)
		val headerItems = listOf(
				SearchItemViewModel.HeadlineItem(
						label = headingString,
						isSearchHistoryItem = false,
				)
		)

		val items = ArrayList<SearchItemViewModel>()
		for (maybe in result.maybe) {
			val maybeSearchResult = SearchItemViewModel.ProductionItem(
					productionId = maybe.productionId,
					thumbnailUrl = maybe.thumbnailUrl,
					title = maybe.title,
					genreIconUrlList = maybe.genreIconUrlList,
					isFavorite = maybe.favoriteFlag,
			)
			items.add(maybeSearchResult)

			val suggestSearchResult = maybe.suggestionList.map {
				SearchItemViewModel.HistorySuggestItem(it)
			}
			items += suggestSearchResult
		}

		return headerItems + items
	}

	private fun buildSearchResultItems(result: SearchResponseModel): List<SearchItemViewModel> {
		val items = ArrayList<SearchItemViewModel>()
		for (searchResult in result.search_result) {
			val type = searchResult.type

			// Production rows are added and the loop moves on; content rows are built below, and
			// rows of any other type are skipped.
			if (type == HierarchyType.PRODUCTION.type) {
				val item = SearchItemViewModel.ProductionItem(
						productionId = searchResult.id,
						thumbnailUrl = searchResult.thumbnailUrl ?: "",
						title = searchResult.title,
						genreIconUrlList = searchResult.genreIconUrlList,
						isFavorite = searchResult.favoriteFlag
				)

				items.add(item)
				continue
			}

			// Content rows start collapsed with no episodes, which makes
			// onContentEpisodeOpenButtonClicked fetch them on first open; a missing freeFlag is
			// treated as free.
			if (type == HierarchyType.CONTENT.type) {
				val item = SearchItemViewModel.ContentItem(
						productionId = searchResult.productionId ?: 0,
						contentId = searchResult.id,
						contentType = searchResult.contentType,
						thumbnailUrl = searchResult.thumbnailUrl ?: "",
						deliveryDate = searchResult.deliveryDate ?: "",
						genreIconUrl = searchResult.genreIconUrl ?: "",
						genreLabel = searchResult.genreLabel ?: "",
						contentLabel = searchResult.contentLabel ?: "",
						title = searchResult.title,
						isFavorite = searchResult.favoriteFlag,
						isExpand = false,
						freeFlag = searchResult.freeFlag ?: true,
						episodeList = emptyList(),
				)

				items.add(item)
			}
		}

		return items
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	override fun onSearchHistoryListResult(result: SearchHistoryListResponseModel) {
		// History is appended under its own headline; this handler does not clear the list, so it
		// relies on loadHistoryList only requesting into an empty one.
		val headingString = getContext(this).getString(R.string.search_headline_history)
		val headerItems = listOf(
				SearchItemViewModel.HeadlineItem(
						label = headingString,
						isSearchHistoryItem = true,
				)
		)

		val items = result.historyList.map {
			SearchItemViewModel.HistorySuggestItem(it)
		}

		controller.addItem(headerItems + items)
		indicatorVisibility.postValue(View.INVISIBLE)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	override fun onSearchMaybeResult(result: SearchMaybeResponseModel) {
		isHistoryMode = false
		isMaybeMode.postValue(true)

		// Each suggestion reply replaces the whole list with a headline and one row per
		// suggestion.
		controller.clearAllItem()

		val items = ArrayList<SearchItemViewModel>()

		val headingString = getContext(this).getString(R.string.search_headline_maybe)
		items.add(
				SearchItemViewModel.HeadlineItem(
						label = headingString,
						isSearchHistoryItem = false,
				)
		)
		for (maybe in result.maybeList) {
			items.add(
					SearchItemViewModel.HistorySuggestItem(maybe)
			)
		}

		controller.addItem(items)
	}

	override fun refreshEnd() = indicatorVisibility.postValue(View.INVISIBLE)

	@Subscribe(threadMode = ThreadMode.MAIN)
	override fun onSearchEpisodeResult(result: SearchEpisodeResponseModel) {
		indicatorVisibility.postValue(View.INVISIBLE)

		val items = ArrayList<SearchItemViewModel.EpisodeItem>()
		for (episode in result.episodeList) {
			// For LIVE episodes the content id is stored as the episode id, so onEpisodeClicked
			// opens LiveDetailFragment with the same id that onContentClicked uses; null ids
			// become 0 and a missing freeFlag counts as free.
			val episodeItem = SearchItemViewModel.EpisodeItem(
					productionId = episode.productionId ?: 0,
					episodeId = if (episode.contentType == ContentType.LIVE.ordinal) episode.contentId ?: 0 else episode.id,
					contentId = episode.contentId ?: 0,
					contentType = episode.contentType,
					thumbnailUrl = episode.thumbnailUrl ?: "",
					title = episode.title,
					description = episode.description ?: "",
					isFavorite = episode.favoriteFlag,
					freeFlag = episode.freeFlag ?: true,
			)

			items.add(episodeItem)
		}

		// Only one target is held, so the reply expands whichever row was opened last; with no
		// target the episodes are discarded.
		val parent = searchEpisodeTarget
		if (parent != null) {
			val newItem = parent.copy(isExpand = true, episodeList = items)
			controller.changeItem(parent, newItem)
		}
	}
}
