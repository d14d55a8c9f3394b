package app.data

/** The statement that deletes one liked show by its id, as LikedShowDaoImpl names it. */
typealias DeleteLikedShowStatement = LikedShowDeleteStatement
