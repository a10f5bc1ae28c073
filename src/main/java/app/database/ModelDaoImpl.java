/*
 * Implements the model DAO on Room's connection API. The three writes hand a DatabaseOperation to
 * DBUtil.performSuspending as a write transaction, while the lookups run read-only and map at most
 * one row through queryOne. getAllModels returns a Flow that Room queries again when local_models
 * changes. Every read path builds ModelData through readModel, and modelTypeToString and
 * fromTypeName convert between ModelType and the text in the modelType column.
 */
package app.database;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.dordevex.ai_module.db.ModelDAO;
import com.dordevex.ai_module.model.ModelData;
import com.dordevex.ai_module.model.ModelType;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

public final class ModelDaoImpl implements ModelDAO {
   /**
    * Database that every call below runs against.
    */
   public final RoomDatabase __db;
   public final EntityInsertAdapter modelDataInsertAdapter;
   public final EntityDeleteOrUpdateAdapter modelDataDeleteAdapter;
   public final EntityDeleteOrUpdateAdapter modelDataUpdateAdapter;

   public ModelDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      // The adapters hold the local_models column list; booleans are stored as 1 or 0.
      this.modelDataInsertAdapter = new AppEntityInsertAdapter(this);
      this.modelDataUpdateAdapter = new EntityUpdateAdapter(this);
      this.modelDataDeleteAdapter = new EntityUpdateAdapter(0);
   }

   @Override
   public Object insertModel(ModelData model, Continuation $completion) {
      // Writes run not read-only and inside a transaction. The last DatabaseOperation argument is
      // 1 here, 0 for update and 2 for delete.
      Object result = DBUtil.performSuspending(this.__db, false, true, new DatabaseOperation(this, model, 1), $completion);
      // Follows the Kotlin suspend convention. When performSuspending suspends it returns
      // COROUTINE_SUSPENDED, which is passed back unchanged so the caller suspends too. Any other
      // value means the write has finished, and Unit is returned as the function's result.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   @Override
   public Object updateModel(ModelData model, Continuation $completion) {
      Object result = DBUtil.performSuspending(this.__db, false, true, new DatabaseOperation(this, model, 0), $completion);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   @Override
   public Object deleteModel(ModelData model, Continuation $completion) {
      Object result = DBUtil.performSuspending(this.__db, false, true, new DatabaseOperation(this, model, 2), $completion);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   @Override
   public Flow getAllModels() {
      String tableName = "local_models";
      // The table name array tells Room which table's changes make the Flow run the query again
      // and emit a fresh list; false means the query runs without a transaction.
      return FlowUtil.createFlow(
         this.__db, false, new String[]{tableName}, (SQLiteConnection connection) -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM local_models");
            try {
               // An empty table gives an empty list, never null.
               List<ModelData> models = new ArrayList<>();
               while (statement.step()) {
                  models.add(readModel(statement));
               }
               return models;
            } finally {
               statement.close();
            }
         }
      );
   }

   @Override
   public Object getModelById(String id, Continuation $completion) {
      // The flags true and false mean read-only with no transaction; the result is the matching
      // ModelData, or null when no row has that id.
      return DBUtil.performSuspending(this.__db, true, false,
         (SQLiteConnection connection) -> queryOne(connection, "SELECT * FROM local_models WHERE id = ? LIMIT 1", id), $completion);
   }

   @Override
   public Object getModelByName(String name, Continuation $completion) {
      // Without ORDER BY, SQLite does not define which row LIMIT 1 returns when names repeat.
      return DBUtil.performSuspending(this.__db, true, false,
         (SQLiteConnection connection) -> queryOne(connection, "SELECT * FROM local_models WHERE modelName = ? LIMIT 1", name), $completion);
   }

   @Override
   public Object getModelByType(ModelType type, Continuation $completion) {
      // The enum is bound as the same text that fromTypeName parses back, so ModelType.VLM makes
      // the query look for 'VLM'.
      return DBUtil.performSuspending(
         this.__db, true, false,
         (SQLiteConnection connection) -> queryOne(connection, "SELECT * FROM local_models WHERE modelType = ? LIMIT 1", modelTypeToString(type)), $completion
      );
   }

   /**
    * Binds the one text argument and maps the first row, or returns null when there is none.
    */
   private static ModelData queryOne(SQLiteConnection connection, String sql, String argument) {
      SQLiteStatement statement = connection.prepare(sql);
      try {
         // SQLite parameters are numbered from 1, so index 1 is the single ? in each query passed
         // in.
         statement.bindText(1, argument);
         // step returns false when the query yields no row, and that becomes the null result of
         // the lookups.
         return statement.step() ? readModel(statement) : null;
      } finally {
         statement.close();
      }
   }

   /**
    * Columns are looked up by name. Integer columns are read as Long and cut to Int, flags are true
    * for any nonzero value, and only modelUrl and chatTemplate may be NULL.
    */
   private static ModelData readModel(SQLiteStatement s) {
      // These two indices are looked up once because each is used twice, first for the NULL check
      // and then for the read.
      int url = SQLiteStatementUtil.getColumnIndexOrThrow(s, "modelUrl");
      int template = SQLiteStatementUtil.getColumnIndexOrThrow(s, "chatTemplate");
      // Looking columns up by name makes the table's column order irrelevant. The int casts keep
      // only the low 32 bits, so a stored 4294967297 reads back as 1, and the float casts round
      // the stored doubles.
      return new ModelData(
         s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "id")),
         s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "modelName")),
         s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "providerName")),
         fromTypeName(s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "modelType"))),
         s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "modelPath")),
         s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "architecture")),
         (int) s.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(s, "threads")),
         (int) s.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(s, "gpuLayers")),
         s.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(s, "useMMAP")) != 0,
         s.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(s, "useMLOCK")) != 0,
         (int) s.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(s, "ctxSize")),
         (float) s.getDouble(SQLiteStatementUtil.getColumnIndexOrThrow(s, "temp")),
         (int) s.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(s, "topK")),
         (float) s.getDouble(SQLiteStatementUtil.getColumnIndexOrThrow(s, "topP")),
         (float) s.getDouble(SQLiteStatementUtil.getColumnIndexOrThrow(s, "minP")),
         (int) s.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(s, "maxTokens")),
         (int) s.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(s, "mirostat")),
         (float) s.getDouble(SQLiteStatementUtil.getColumnIndexOrThrow(s, "mirostatTau")),
         (float) s.getDouble(SQLiteStatementUtil.getColumnIndexOrThrow(s, "mirostatEta")),
         (int) s.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(s, "seed")),
         s.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(s, "isImported")) != 0,
         s.isNull(url) ? null : s.getText(url),
         s.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(s, "isToolCalling")) != 0,
         s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "systemPrompt")),
         s.isNull(template) ? null : s.getText(template));
   }

   /**
    * Maps each of the five constants to its name in capitals. A null argument throws
    * NullPointerException from the switch, and a constant not listed here reaches
    * NoWhenBranchMatchedException.
    */
   public static String modelTypeToString(ModelType _value) {
      switch (_value) {
         case TEXT:
            return "TEXT";
         case TTS:
            return "TTS";
         case STT:
            return "STT";
         case VLM:
            return "VLM";
         case EMBEDDING:
            return "EMBEDDING";
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Matching is exact and case-sensitive, so "vlm" is rejected. A null string throws
    * NullPointerException from the switch before any message is built.
    */
   public static ModelType fromTypeName(String _value) {
      switch (_value) {
         case "STT":
            return ModelType.STT;
         case "TTS":
            return ModelType.TTS;
         case "VLM":
            return ModelType.VLM;
         case "TEXT":
            return ModelType.TEXT;
         case "EMBEDDING":
            return ModelType.EMBEDDING;
         default:
            break;
      }
      // Reached by any text outside the five names, for example "AUDIO", which then appears at the
      // end of the message.
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(_value));
   }
}
