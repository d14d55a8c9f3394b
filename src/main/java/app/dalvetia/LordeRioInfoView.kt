/*
 * Lifecycle-only contract with no members of its own.
 */
package app.dalvetia

import app.mvp.Lifecycle2

interface LordeRioInfoView : Lifecycle2
