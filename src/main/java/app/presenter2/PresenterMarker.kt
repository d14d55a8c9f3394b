/*
 * Marker interface that declares no members for implementers.
 */
package app.presenter2

interface PresenterMarker
