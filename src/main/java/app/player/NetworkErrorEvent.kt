package app.player

/**
 * Posted on the EventBus when the current item fails for lack of a network connection, so a
 * screen can tell the user; the item itself stays playable.
 */
class NetworkErrorEvent
