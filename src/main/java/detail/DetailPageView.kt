package detail

import app.lorderio.AchievementView

/** The view of a song's detail page, which its comment presenter drives. */
typealias DetailPageView = AchievementView
