package comment2

import comment.AbstractCommentPresenter

/** The presenter of a content detail page (a song, album or playlist with its comments). */
typealias ContentDetailPresenter = AbstractCommentPresenter<*>
