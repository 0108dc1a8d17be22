package app.gamepad.ui

/** The state of the link to the receiver. [ErrorState] is its failure case, carrying the message. */
abstract class ConnectionState

/** Nothing attempted yet, or scanning again after an error. */
data object IdleState : ConnectionState()

/** A connect is under way and the receiver has not answered the handshake. */
data object ConnectingState : ConnectionState()

/** The receiver answered the handshake. */
data object ConnectedState : ConnectionState()

/** The socket closed or the receiver stopped answering. */
data object DisconnectedState : ConnectionState()
