package app.gamepad.ui

import androidx.room.Room
import com.lanmedex.wxgamepad.ConnectionViewModel
import com.lanmedex.wxgamepad.GamePadViewModel
import com.lanmedex.wxgamepad.ScanViewModel
import com.lanmedex.wxgamepad.WebSocketViewModel
import com.lanmedex.wxgamepad.database.di.WxDatabase
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dao.ConnectionDao
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Creates the dependency selected by [index]. A [providerKind] of 0 selects the singleton
 * bindings, any other value selects the view models.
 */
@Suppress("UNCHECKED_CAST")
class ComponentProvider(
  @JvmField val appModule: AppModule,
  @JvmField val index: Int,
  @JvmField val providerKind: Int,
) : Provider<Any?> {

  override fun get(): Any {
    // Kind 0 and kind non-zero use the same index values for different dependencies, so an index
    // only has meaning together with its kind.
    when (providerKind) {
      0 -> {
        return when (index) {
          0 -> {
            val database = appModule.wxDatabaseProvider.get() as WxDatabase
            val gamePadDao = database.gamePadDao()
            Preconditions.checkNotNullFromProvides(gamePadDao)
            gamePadDao
          }

          1 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            // "activity" is the activity service key. Any other returned type is treated as
            // absent, which falls back to mode 2.
            // Mode 3 is picked only when the activity service is present and the device is not
            // low-RAM. Write-ahead logging is later enabled only when journalMode equals 3.
            // The generated implementation is named after the class, relative to its package
            // Strip the package so only the nested class path remains. For package "a.b" and
            // canonical name "a.b.Outer.Db" this gives "Outer.Db", so implName becomes
            // "Outer_Db_Impl" and the class loaded is "a.b.Outer_Db_Impl".
            // Scans from the end, so the last provided spec that fits the required class wins.
            // Every provided spec must have been claimed by some required spec, otherwise building
            // fails. An empty list passes.
            // As with specs, the last matching converter instance is bound and its slot is
            // marked used.
            Room.databaseBuilder(context, WxDatabase::class.java, "WxDatabase").build()
          }

          2 -> {
            val database = appModule.wxDatabaseProvider.get() as WxDatabase
            val settingsDao = database.settingsDao()
            Preconditions.checkNotNullFromProvides(settingsDao)
            settingsDao
          }

          3 -> {
            val connectionDao = appModule.connectionDaoProvider.get() as ConnectionDao
            val webSocketClient = appModule.webSocketClientProvider.get() as WebSocketState
            // The repository receives whatever the DAO and client providers return, so their
            // scoping decides whether it shares them.
            WebSocketConnector(connectionDao, webSocketClient)
          }

          4 -> {
            val database = appModule.wxDatabaseProvider.get() as WxDatabase
            val connectionDao = database.connectionDao()
            Preconditions.checkNotNullFromProvides(connectionDao)
            connectionDao
          }

          // Each call constructs a new client.
          5 -> WebSocketState()
          else -> throw AssertionError(index)
        }
      }

      else -> {
        return when (index) {
          0 -> ConnectionViewModel(appModule.connectionRepositoryProvider.get() as WebSocketConnector)
          1 -> GamePadViewModel(appModule.gamePadDaoProvider.get() as DaoHolder)
          2 -> {
            // The repository is only checked for null
            appModule.connectionRepositoryProvider.get() as WebSocketConnector
            val viewModel = ScanViewModel()
            MutableStateFlow(ScanQrState())
            MutableStateFlow(false)
            MutableStateFlow(null)
            MutableStateFlow(null)
            MutableStateFlow(false)
            MutableStateFlow(0)
            MutableStateFlow(false)
            MutableStateFlow(false)
            MutableStateFlow(null)
            viewModel
          }

          3 -> WebSocketViewModel(appModule.connectionRepositoryProvider.get() as WebSocketConnector)
          else -> throw AssertionError(index)
        }
      }
    }
  }
}
