package app.gamepad.ui

import android.app.ActivityManager
import com.lanmedex.wxgamepad.ConnectionViewModel
import com.lanmedex.wxgamepad.GamePadViewModel
import com.lanmedex.wxgamepad.ScanViewModel
import com.lanmedex.wxgamepad.WebSocketViewModel
import com.lanmedex.wxgamepad.database.di.WxDatabase
import dao.ConnectionDao
import java.util.BitSet
import k3.E5

/**
 * Creates the dependency selected by [index]. A [providerKind] of 0 selects the singleton
 * bindings, any other value selects the view models.
 */
@Suppress("UNCHECKED_CAST")
class ComponentProvider(
  @JvmField val appModule: AppModule,
  @JvmField val index: Int,
  @JvmField val providerKind: Int,
) : a5.a_2<Any?> {

  override fun get(): Any {
    // Kind 0 and kind non-zero use the same index values for different dependencies, so an index
    // only has meaning together with its kind.
    when (providerKind) {
      0 -> {
        return when (index) {
          0 -> {
            val database = appModule.wxDatabaseProvider.get() as WxDatabase
            val gamePadDao = database.gamePadDao()
            E5.a(gamePadDao)
            gamePadDao
          }

          1 -> {
            val context = appModule.applicationContextModule.a
            E5.a(context)
            if (w5.e_2.t("WxDatabase")) {
              throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            val callbacks = ArrayList<Any>()
            val typeConverters = ArrayList<Any>()
            val autoMigrationSpecs = ArrayList<Any>()
            val migrationContainer = Z3.c_2(12)
            val migrationsNotRequired = LinkedHashSet<Any>()
            val openHelperFactory = j3.v(29)
            // "activity" is the activity service key. Any other returned type is treated as
            // absent, which falls back to mode 2.
            val systemService = context.getSystemService("activity")
            val manager = if (systemService is ActivityManager) systemService else null
            // Mode 3 is picked only when the activity service is present and the device is not
            // low-RAM. Write-ahead logging is later enabled only when configuration.a equals 3.
            val journalMode = if (manager != null && !manager.isLowRamDevice) 3 else 2
            val configuration = k.o_2(
              context,
              openHelperFactory,
              migrationContainer,
              callbacks,
              journalMode,
              migrationsNotRequired,
              typeConverters,
              autoMigrationSpecs,
            )

            // The generated implementation is named after the class, relative to its package
            val databasePackage = WxDatabase::class.java.`package`!!
            val packageName = databasePackage.name
            var className = WxDatabase::class.java.canonicalName!!
            // Strip the package so only the nested class path remains. For package "a.b" and
            // canonical name "a.b.Outer.Db" this gives "Outer.Db", so implName becomes
            // "Outer_Db_Impl" and the class loaded is "a.b.Outer_Db_Impl".
            if (packageName.length != 0) {
              className = className.substring(packageName.length + 1)
            }
            val implName = className.replace('.', '_').plus("_Impl")
            val database = try {
              val implClass = Class.forName(
                if (packageName.length == 0) implName else "$packageName.$implName",
                true,
                WxDatabase::class.java.classLoader,
              )
              implClass.getDeclaredConstructor().newInstance() as WxDatabase
            } catch (e: ClassNotFoundException) {
              throw RuntimeException("Cannot find implementation for " + WxDatabase::class.java.canonicalName + ". " + implName + " does not exist")
            } catch (e: IllegalAccessException) {
              throw RuntimeException("Cannot access the constructor " + WxDatabase::class.java.canonicalName)
            } catch (e: InstantiationException) {
              throw RuntimeException("Failed to create an instance of " + WxDatabase::class.java.canonicalName)
            }
            database.d = database.d(configuration)

            val usedSpecs = BitSet()
            val specsByClass = database.g
            val providedSpecs = configuration.f as ArrayList<*>
            for (required in database.i()) {
              val specClass = required as Class<*>
              var found = -1
              // Scans from the end, so the last provided spec that fits the required class wins.
              // Each hit is marked so leftovers can be detected.
              for (i in providedSpecs.size - 1 downTo 0) {
                if (specClass.isAssignableFrom(providedSpecs[i]!!.javaClass)) {
                  usedSpecs.set(i)
                  found = i
                  break
                }
              }
              if (found < 0) {
                throw IllegalArgumentException("A required auto migration spec (" + specClass.canonicalName + ") is missing in the database configuration.")
              }
              (specsByClass as MutableMap<Any, Any?>).put(specClass, providedSpecs[found])
            }
            // Every provided spec must have been claimed by some required spec, otherwise building
            // fails. An empty list passes.
            for (i in providedSpecs.size - 1 downTo 0) {
              if (!usedSpecs.get(i)) {
                throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
              }
            }
            // Any auto migration fails here
            val migrations = database.g(specsByClass).iterator()
            if (migrations.hasNext()) {
              migrations.next()!!
              throw ClassCastException()
            }

            val wrappedHelper = WxDatabase.m(m2.q_2::class.java, database.h()) as m2.q_2?
            val closingHelper = WxDatabase.m(m2.a_2::class.java, database.h()) as m2.a_2?
            database.h().setWriteAheadLoggingEnabled(configuration.a == 3)
            database.f = configuration.d as ArrayList<*>
            database.b = l.a_2.c
            database.c = m2.t_2()

            val usedConverters = BitSet()
            val providedConverters = configuration.e as ArrayList<*>
            for (entry in database.j().entries) {
              val daoClass = entry.key as Class<*>
              for (converterClass in entry.value as List<Class<*>>) {
                var found = -1
                // As with specs, the last matching converter instance is bound and its slot is
                // marked used.
                for (i in providedConverters.size - 1 downTo 0) {
                  if (converterClass.isAssignableFrom(providedConverters[i]!!.javaClass)) {
                    usedConverters.set(i)
                    found = i
                    break
                  }
                }
                if (found < 0) {
                  throw IllegalArgumentException("A required type converter (" + converterClass + ") for " + daoClass.canonicalName + " is missing in the database configuration.")
                }
                (database.k as MutableMap<Any, Any?>).put(converterClass, providedConverters[found])
              }
            }
            // Rejects any provided converter that no DAO asked for.
            for (i in providedConverters.size - 1 downTo 0) {
              if (!usedConverters.get(i)) {
                throw IllegalArgumentException("Unexpected type converter " + providedConverters[i] + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.")
              }
            }
            database
          }

          2 -> {
            val database = appModule.wxDatabaseProvider.get() as WxDatabase
            val settingsDao = database.settingsDao()
            E5.a(settingsDao)
            settingsDao
          }

          3 -> {
            val connectionDao = appModule.connectionDaoProvider.get() as ConnectionDao
            val webSocketClient = appModule.webSocketClientProvider.get() as WebSocketClient
            // The repository receives whatever the DAO and client providers return, so their
            // scoping decides whether it shares them.
            ConnectionRepository(connectionDao, webSocketClient)
          }

          4 -> {
            val database = appModule.wxDatabaseProvider.get() as WxDatabase
            val connectionDao = database.connectionDao()
            E5.a(connectionDao)
            connectionDao
          }

          // Each call constructs a new client.
          5 -> WebSocketClient()
          else -> throw AssertionError(index)
        }
      }

      else -> {
        return when (index) {
          0 -> ConnectionViewModel(appModule.connectionRepositoryProvider.get() as ConnectionRepository)
          1 -> GamePadViewModel(appModule.gamePadDaoProvider.get() as GamePadDao)
          2 -> {
            // The repository is only checked for null
            appModule.connectionRepositoryProvider.get() as ConnectionRepository
            val viewModel = ScanViewModel()
            B5.I_2.b(ScanState())
            B5.I_2.b(false)
            B5.I_2.b(null)
            B5.I_2.b(null)
            B5.I_2.b(false)
            B5.I_2.b(0)
            B5.I_2.b(false)
            B5.I_2.b(false)
            B5.I_2.b(null)
            viewModel
          }

          3 -> WebSocketViewModel(appModule.connectionRepositoryProvider.get() as ConnectionRepository)
          else -> throw AssertionError(index)
        }
      }
    }
  }
}
