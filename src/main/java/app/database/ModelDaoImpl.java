package app.database;

import androidx.compose.foundation.layout.o0_2;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import app.ui.DispatchFunction;

import com.dordevex.ai_module.db.ModelDAO;
import com.dordevex.ai_module.model.ModelData;
import com.dordevex.ai_module.model.ModelType;

import kotlin.NoWhenBranchMatchedException;

import la.UnitValue;
import pa.Continuation;
import qa.CoroutineSingletons;
import rd.Flow;

/**
 * Room DAO for `local_models`. Writes and single-row reads run as suspending calls, and
 * getAllModels is a Flow.
 */
public final class ModelDaoImpl implements ModelDAO {
   public final RoomDatabase __db;
   public final EntityInsertAdapter __insertAdapter;
   public final EntityDeleteOrUpdateAdapter __deleteAdapter;
   public final EntityDeleteOrUpdateAdapter __updateAdapter;

   public ModelDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      // Bind indexes are 1-based and must follow the column order in createQuery. Booleans are
      // stored as 1 or 0.
      this.__insertAdapter = new EntityInsertAdapter<ModelData>() {
         protected void bind(SQLiteStatement statement, ModelData entity) {
            statement.bindText(1, entity.getId());
            statement.bindText(2, entity.getName());
            // The type column holds the enum name as text, so toTypeName and fromTypeName must
            // stay exact inverses.
            statement.bindText(3, ModelDaoImpl.toTypeName(entity.getType()));
            statement.bindText(4, entity.getFilePaths());
            statement.bindLong(5, entity.isActive() ? 1L : 0L);
            statement.bindLong(6, entity.isFaulty() ? 1L : 0L);
            statement.bindLong(7, entity.getImportedAt());
            statement.bindLong(8, entity.getSizeBytes());
         }

         protected String createQuery() {
            // OR ABORT makes an insert with an existing id fail instead of replacing the row.
            return "INSERT OR ABORT INTO `local_models` (`id`,`name`,`type`,`filePaths`,`isActive`,`isFaulty`,`importedAt`,`sizeBytes`) VALUES (?,?,?,?,?,?,?,?)";
         }
      };
      this.__updateAdapter = new EntityDeleteOrUpdateAdapter<ModelData>() {
         protected void bind(SQLiteStatement statement, ModelData entity) {
            statement.bindText(1, entity.getId());
            statement.bindText(2, entity.getName());
            statement.bindText(3, ModelDaoImpl.toTypeName(entity.getType()));
            statement.bindText(4, entity.getFilePaths());
            statement.bindLong(5, entity.isActive() ? 1L : 0L);
            statement.bindLong(6, entity.isFaulty() ? 1L : 0L);
            statement.bindLong(7, entity.getImportedAt());
            statement.bindLong(8, entity.getSizeBytes());
            // Index 9 binds the WHERE key. The row is found by the entity's own id, and `id` is
            // set to that same value.
            statement.bindText(9, entity.getId());
         }

         protected String createQuery() {
            return "UPDATE OR ABORT `local_models` SET `id` = ?,`name` = ?,`type` = ?,`filePaths` = ?,`isActive` = ?,`isFaulty` = ?,`importedAt` = ?,`sizeBytes` = ? WHERE `id` = ?";
         }
      };
      this.__deleteAdapter = new EntityDeleteOrUpdateAdapter<ModelData>() {
         protected void bind(SQLiteStatement statement, ModelData entity) {
            statement.bindText(1, entity.getId());
         }

         protected String createQuery() {
            return "DELETE FROM `local_models` WHERE `id` = ?";
         }
      };
   }

   @Override
   public Object insertModel(ModelData model, Continuation $completion) {
      // Writes run not read-only and inside a transaction. The last DatabaseOperation argument is
      // 1 here, 2 for update and 0 for delete.
      Object result = DBUtil.performSuspending(this.__db, false, true, new DatabaseOperation(this, model, 1), $completion);
      // While suspended, the COROUTINE_SUSPENDED marker must be passed back unchanged. Otherwise
      // the call has finished and Unit is returned.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
   }

   @Override
   public Object updateModel(ModelData model, Continuation $completion) {
      Object result = DBUtil.performSuspending(this.__db, false, true, new DatabaseOperation(this, model, 2), $completion);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
   }

   @Override
   public Object deleteModel(ModelData model, Continuation $completion) {
      Object result = DBUtil.performSuspending(this.__db, false, true, new DatabaseOperation(this, model, 0), $completion);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
   }

   @Override
   public Flow getAllModels() {
      String tableName = "local_models";
      // The table name list controls which invalidations make the Flow query again and emit.
      return FlowUtil.createFlow(
         this.__db, false, new String[]{tableName}, new DispatchFunction(this)
      );
   }

   @Override
   public Object getModelById(String id, Continuation $completion) {
      androidx.room.support.e_2 query = new androidx.room.support.e_2(id, this, 6);
      // Reads run read-only and outside a transaction.
      return DBUtil.performSuspending(this.__db, true, false, query, $completion);
   }

   @Override
   public Object getModelByName(String name, Continuation $completion) {
      androidx.room.support.e_2 query = new androidx.room.support.e_2(name, this, 7);
      return DBUtil.performSuspending(this.__db, true, false, query, $completion);
   }

   @Override
   public Object getModelByType(ModelType type, Continuation $completion) {
      return DBUtil.performSuspending(
         this.__db, true, false, new o0_2(this, type), $completion
      );
   }

   /**
    * An enum constant without a case throws. A null type throws from the switch itself.
    */
   public static String toTypeName(ModelType _value) {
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
    * Matching is case-sensitive. Stored text that matches no case throws IllegalArgumentException.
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
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(_value));
   }
}
