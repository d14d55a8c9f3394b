package base

import app.activity.hilt.Hilt_ShareActivity

/**
 * The Hilt base that ShareActivity extends: [Hilt_ShareActivity], the sibling of the base that
 * RepostActivity extends; its context listener of kind 1 injects the activity once a context is
 * available.
 */
typealias BaseHiltActivity = Hilt_ShareActivity
