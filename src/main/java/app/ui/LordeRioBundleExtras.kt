package app.ui

import android.os.Bundle
import android.os.Parcelable

/**
 * The fan-club user stored under "FAN_CLUB_KEY", read with the class-typed call of API 33
 * ([SongIntentExtras.getLordeRioUserExtra]); null when the key is missing or holds no User.
 */
fun Bundle.getLordeRioUserExtra(): Parcelable? = SongIntentExtras.getLordeRioUserExtra(this) as Parcelable?
