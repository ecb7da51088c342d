/*
 * Implements the Room database declared by AlroliaRoomDatabase. createOpenHelper wires a
 * RoomOpenHelper delegate that creates and drops four entity tables plus room_master_table, and
 * checks each table on disk against the column layout spelled out in onValidateSchema. The
 * invalidation tracker watches the same four table names. clearAllTables deletes from them in one
 * transaction before checkpointing and vacuuming. The three DAO accessors share one lock on this
 * instance and cache their results in volatile fields.
 */
package de.alrolia.shop.model.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

import app.dao.CartDao
import app.dao.CategoryDao
import app.dao.CategoryDaoImpl
import app.dao.ProductItemDao
import app.dao.StartPageElementDao
import app.dao.StartPageElementDaoImpl

import java.util.Arrays
import java.util.Collections

/**
 * Implements the schema, schema validation and DAO accessors for AlroliaRoomDatabase.
 */
class AlroliaRoomDatabase_Impl : AlroliaRoomDatabase() {
  /**
   * Backs startPageElementDao(). It is volatile so the accessor's unlocked first read sees a fully
   * constructed instance.
   */
  @Volatile
  private var _categoryDao: StartPageElementDaoImpl? = null

  /**
   * Backs productItemDao() and holds a CartDao, which that accessor returns as its ProductItemDao.
   */
  @Volatile
  private var _productDao: CartDao? = null

  /**
   * Backs categoryDao() and holds the CategoryDaoImpl that accessor returns.
   */
  @Volatile
  private var _cartItemDao: CategoryDaoImpl? = null

  /**
   * The returned helper opens the file named in config and routes table creation, opening and
   * validation through the delegate below.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(1) declares schema version 1. The identity hash literal passed after the delegate
    // must match the one inserted into room_master_table, since Room compares the stored hash with
    // it.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets this run on a file that already has some tables. This DDL and the
        // column maps in onValidateSchema must agree on name, type, NOT NULL and key position, or
        // validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `start_page_elements` (`id` TEXT NOT NULL, `name` TEXT, `startDate` TEXT, `endDate` TEXT, `type` TEXT, `data` BLOB, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` TEXT NOT NULL, `type` TEXT, `name` TEXT, `brand` BLOB, `subCategoryName` TEXT, `merchant` BLOB, `campaign` BLOB, `shipping` BLOB, `activeTime` BLOB, `salesPrice` BLOB, `retailPrice` BLOB, `minSalesPrice` BLOB, `maxSalesPrice` BLOB, `discount` BLOB, `basePrice` BLOB, `totalStock` INTEGER, `totalStockAvailable` INTEGER, `variants` BLOB, `isTopPrice` INTEGER NOT NULL, `shippingData` BLOB NOT NULL, `styles` BLOB, `supProdId` INTEGER, `detailsHtml` TEXT, `images` BLOB, `energyEfficency` BLOB, `secondHand` INTEGER, `seller` BLOB, `isOneSizeProduct` INTEGER NOT NULL, `viewMore` TEXT NOT NULL, `merchantId` TEXT NOT NULL, `favourite` INTEGER NOT NULL, `selectedVariants` BLOB NOT NULL, PRIMARY KEY(`id`))")
        // The composite key allows one row per product and variant pair, so a second insert with
        // the same pair conflicts instead of adding a row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cart_items` (`productId` TEXT NOT NULL, `variantId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`productId`, `variantId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `count` INTEGER NOT NULL, `photoUrl` TEXT NOT NULL, `order` INTEGER NOT NULL, `foreignId` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // A fixed row id with INSERT OR REPLACE keeps a single hash row however often this runs.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9cc1e49b5b01d1cab6fd1fde1719609')")
      }

      // Drops only the four entity tables, so room_master_table survives and is overwritten the
      // next time createAllTables runs.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `start_page_elements`")
        db.execSQL("DROP TABLE IF EXISTS `products`")
        db.execSQL("DROP TABLE IF EXISTS `cart_items`")
        db.execSQL("DROP TABLE IF EXISTS `category`")
        // Callbacks hear of the destructive migration only after all four drops have run.
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is set before the tracker is initialised and before callbacks run, so both can
        // reach the open database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read on the
      // file. The first mismatch returns a failed result naming the table and entity class and
      // showing the expected and found layouts. Tables after a mismatch are not checked.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsStartPageElements: HashMap<String, TableInfo.Column> = HashMap(6)
        // Column arguments are name, SQL type, not-null flag, primary key position (0 when outside
        // the key), default value and origin.
        _columnsStartPageElements.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStartPageElements.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStartPageElements.put("startDate", TableInfo.Column("startDate", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStartPageElements.put("endDate", TableInfo.Column("endDate", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStartPageElements.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStartPageElements.put("data", TableInfo.Column("data", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are expected, so an on-disk table that has either fails the
        // comparison.
        val _foreignKeysStartPageElements: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesStartPageElements: HashSet<TableInfo.Index> = HashSet(0)
        val _infoStartPageElements: TableInfo = TableInfo("start_page_elements", _columnsStartPageElements,
            _foreignKeysStartPageElements, _indicesStartPageElements)
        val _existingStartPageElements: TableInfo = TableInfo.read(db, "start_page_elements")
        if (!_infoStartPageElements.equals(_existingStartPageElements)) {
          return RoomOpenHelper.ValidationResult(false, "start_page_elements(de.alrolia.shop.model.database.model.ElementModel).\n"
                  + " Expected:\n" + _infoStartPageElements + "\n"
                  + " Found:\n" + _existingStartPageElements)
        }
        // Initial capacity equals the 32 columns declared for products.
        val _columnsProducts: HashMap<String, TableInfo.Column> = HashMap(32)
        _columnsProducts.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("brand", TableInfo.Column("brand", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("subCategoryName", TableInfo.Column("subCategoryName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("merchant", TableInfo.Column("merchant", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("campaign", TableInfo.Column("campaign", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("shipping", TableInfo.Column("shipping", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("activeTime", TableInfo.Column("activeTime", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("salesPrice", TableInfo.Column("salesPrice", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("retailPrice", TableInfo.Column("retailPrice", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("minSalesPrice", TableInfo.Column("minSalesPrice", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("maxSalesPrice", TableInfo.Column("maxSalesPrice", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("discount", TableInfo.Column("discount", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("basePrice", TableInfo.Column("basePrice", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("totalStock", TableInfo.Column("totalStock", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("totalStockAvailable", TableInfo.Column("totalStockAvailable", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("variants", TableInfo.Column("variants", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The flag follows the DDL: isTopPrice is INTEGER NOT NULL there, so notNull is true.
        // Changing only one side makes equals fail.
        _columnsProducts.put("isTopPrice", TableInfo.Column("isTopPrice", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("shippingData", TableInfo.Column("shippingData", "BLOB", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("styles", TableInfo.Column("styles", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("supProdId", TableInfo.Column("supProdId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("detailsHtml", TableInfo.Column("detailsHtml", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("images", TableInfo.Column("images", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("energyEfficency", TableInfo.Column("energyEfficency", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("secondHand", TableInfo.Column("secondHand", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("seller", TableInfo.Column("seller", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("isOneSizeProduct", TableInfo.Column("isOneSizeProduct", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("viewMore", TableInfo.Column("viewMore", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("merchantId", TableInfo.Column("merchantId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("favourite", TableInfo.Column("favourite", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProducts.put("selectedVariants", TableInfo.Column("selectedVariants", "BLOB", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProducts: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesProducts: HashSet<TableInfo.Index> = HashSet(0)
        val _infoProducts: TableInfo = TableInfo("products", _columnsProducts, _foreignKeysProducts,
            _indicesProducts)
        val _existingProducts: TableInfo = TableInfo.read(db, "products")
        if (!_infoProducts.equals(_existingProducts)) {
          return RoomOpenHelper.ValidationResult(false, "products(de.alrolia.shop.model.response.product.Product).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts)
        }
        val _columnsCartItems: HashMap<String, TableInfo.Column> = HashMap(3)
        // Key positions 1 and 2 mirror PRIMARY KEY(productId, variantId), and swapping the order
        // in only one place breaks the match.
        _columnsCartItems.put("productId", TableInfo.Column("productId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItems.put("variantId", TableInfo.Column("variantId", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItems.put("quantity", TableInfo.Column("quantity", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCartItems: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCartItems: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCartItems: TableInfo = TableInfo("cart_items", _columnsCartItems, _foreignKeysCartItems,
            _indicesCartItems)
        val _existingCartItems: TableInfo = TableInfo.read(db, "cart_items")
        if (!_infoCartItems.equals(_existingCartItems)) {
          return RoomOpenHelper.ValidationResult(false, "cart_items(de.alrolia.shop.api.body.ProductItemBody).\n"
                  + " Expected:\n" + _infoCartItems + "\n"
                  + " Found:\n" + _existingCartItems)
        }
        val _columnsCategory: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsCategory.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("count", TableInfo.Column("count", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("photoUrl", TableInfo.Column("photoUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("order", TableInfo.Column("order", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("foreignId", TableInfo.Column("foreignId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCategory: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCategory: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCategory: TableInfo = TableInfo("category", _columnsCategory, _foreignKeysCategory,
            _indicesCategory)
        val _existingCategory: TableInfo = TableInfo.read(db, "category")
        if (!_infoCategory.equals(_existingCategory)) {
          return RoomOpenHelper.ValidationResult(false, "category(de.alrolia.shop.model.response.category.CategoryData).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory)
        }
        // Reached only when all four tables match.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "a9cc1e49b5b01d1cab6fd1fde1719609")
    // The file name comes from config, and the callback built above handles create, upgrade and
    // open.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
      .name(config.name)
      .callback(_openCallback)
      .build()
    // The factory supplied in config decides which SQLite implementation backs the helper.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Empties every table in one transaction, then checkpoints the WAL and vacuums the file.
   */
  public override fun clearAllTables() {
    // Fails on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // all four deletes together.
      super.beginTransaction()
      // No foreign keys are declared, so the delete order does not change the outcome.
      _db.execSQL("DELETE FROM `start_page_elements`")
      _db.execSQL("DELETE FROM `products`")
      _db.execSQL("DELETE FROM `cart_items`")
      _db.execSQL("DELETE FROM `category`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Sits in finally after endTransaction, so the checkpoint also runs when a DELETE failed.
      // The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so it is skipped when a caller's own
      // transaction is still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No FTS shadow tables or views exist, so both maps are empty. Observers are notified only for
    // the four names listed, and a new entity table must be added there to be tracked.
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "start_page_elements", "products", "cart_items", "category")
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    // Each DAO maps to an empty list, meaning none needs a type converter supplied when the
    // database is built.
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(StartPageElementDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ProductItemDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(CategoryDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // With no specs here and no migrations from getAutoMigrations, schema changes depend on
    // whatever migrations or fallbacks the builder configuration provides.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    return Arrays.asList<Migration>()
  }

  public override fun productItemDao(): ProductItemDao {
    // Fast path without the lock, so calls after the first skip synchronization.
    if (_productDao != null) {
      return _productDao!!
    }
    // The second check under the lock means two threads that both saw null still create only one
    // CartDao. All three accessors lock on this, so their first calls serialize with one another.
    synchronized(this) {
      if (_productDao == null) {
        _productDao = CartDao(this)
      }
      return _productDao!!
    }
  }

  public override fun categoryDao(): CategoryDao {
    // Same double-checked pattern, returning the CategoryDaoImpl cached in _cartItemDao.
    if (_cartItemDao != null) {
      return _cartItemDao!!
    }
    synchronized(this) {
      if (_cartItemDao == null) {
        _cartItemDao = CategoryDaoImpl(this)
      }
      return _cartItemDao!!
    }
  }

  public override fun startPageElementDao(): StartPageElementDao {
    // Same double-checked pattern, returning the StartPageElementDaoImpl cached in _categoryDao.
    if (_categoryDao != null) {
      return _categoryDao!!
    }
    synchronized(this) {
      if (_categoryDao == null) {
        _categoryDao = StartPageElementDaoImpl(this)
      }
      return _categoryDao!!
    }
  }
}
