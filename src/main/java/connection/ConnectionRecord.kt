package connection

/**
 * A row of connection_table. Every record keeps id 0, so each insert (OR REPLACE) overwrites the
 * one stored connection.
 */
data class ConnectionRecord(
    @JvmField val id: Int = 0,
    @JvmField val ipAddress: String? = "",
    @JvmField val port: Int = 3330,
    @JvmField val isConnected: Boolean = false,
)
