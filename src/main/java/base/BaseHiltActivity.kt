package base

import app.activity.hilt.BaseHiltActivityC

/**
 * The Hilt base that ShareActivity extends: [BaseHiltActivityC], the sibling of the base that
 * RepostActivity extends; its context listener of kind 1 injects the activity once a context is
 * available.
 */
typealias BaseHiltActivity = BaseHiltActivityC
