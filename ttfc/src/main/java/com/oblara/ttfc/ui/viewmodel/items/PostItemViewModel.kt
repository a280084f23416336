package com.oblara.ttfc.ui.viewmodel.items

/**
 * Arguments are positional, so their order must follow the PostItem constructor; swapping two
 * fields of the same type still compiles.
 */
fun PostItemViewModel.PostItem.convertToEpisodeDetailPostItem(): EpisodeDetailItemViewModel.PostItem {
    return EpisodeDetailItemViewModel.PostItem(
        this.postId,
        this.memberId,
        this.userName,
        this.userIconUrl,
        this.officialFlag,
        this.draftFlag,
        this.myselfFlag,
        this.postDate,
        this.postLabel,
        this.text,
        this.spoilerFlag,
        this.likeCount,
        this.commentCount,
        this.likeFlag,
        this.title,
        this.appendedList,
        this.tagList,
        this.freeFlag,
        this.linkTitle,
        this.linkSubtitle,
        this.linkVisibility
    )
}
