/*
 * Stores one StartSessionInformation record in a flat 75-column SQLite table through Room, and
 * reads it back as nested objects. On write, each nested object (session settings, support queue,
 * branding container, action control) is spread over a fixed run of columns, and an absent object
 * binds NULL across its whole run. On read, a nested object is rebuilt only when at least one of
 * its columns is non-null. Every write runs inside a Room transaction that commits only if the
 * adapter call returns normally. Delete and update match rows on the singleton column, and both
 * reads take just the first row of a LIMIT 1 query. The ModelType enum and two structured fields
 * are stored as text through conversion helpers.
 */
package com.zennetec.nowchat.repo;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennetec.nowchat.network.BrandingProperties;
import com.zennetec.nowchat.network.BrandingSettingsContainer;
import com.zennetec.nowchat.network.ContactMenuSettings;
import com.zennetec.nowchat.network.ContactMenuSettingsItem;
import com.zennetec.nowchat.network.ContactSettings;
import com.zennetec.nowchat.network.ContactSettingsField;
import com.zennetec.nowchat.network.ContextualActionControl;
import com.zennetec.nowchat.network.ModelType;
import com.zennetec.nowchat.network.SessionSettings;
import com.zennetec.nowchat.network.StartSessionInformation;
import com.zennetec.nowchat.network.SupportQueue;
import com.zennetec.nowchat.network.UiMetadata;
import com.zennetec.nowchat.network.VirtualAgentProfile;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete implementation of SessionInformationDao; every method here works through the one
 * RoomDatabase passed to the constructor. The annotation mutes unchecked and deprecation warnings
 * for the whole class body, so new warnings of those kinds in this file will not be reported
 * either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionInformationDao_Impl extends SessionInformationDao {
  // Database used by every method for transactions, statements and cursors. The four statement
  // holders below are created against this same instance in the constructor, so they all share its
  // connection and transaction state.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and its bind logic. Under SQLite's REPLACE rule, a new
  // row that clashes with an existing one on a unique or primary-key column replaces that row, so
  // insert both adds rows and overwrites one with the same key.
  private final EntityInsertionAdapter<StartSessionInformation> __insertionAdapterOfStartSessionInformation;

  // Delete adapter keyed only on the singleton column. Every other field of the entity passed to
  // delete is ignored, so any entity that carries the right singleton value is enough to remove
  // the stored row.
  private final EntityDeletionOrUpdateAdapter<StartSessionInformation> __deletionAdapterOfStartSessionInformation;

  // Update adapter that rewrites all 75 columns of the row whose singleton matches. Because it
  // uses UPDATE OR ABORT, a constraint violation raises an exception that propagates out of
  // update, and the surrounding transaction ends without commit.
  private final EntityDeletionOrUpdateAdapter<StartSessionInformation> __updateAdapterOfStartSessionInformation;

  // Reusable compiled statement for the unconditional DELETE used by deleteAll. Each acquire must
  // be paired with a release so later calls can reuse the same compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Single converter instance used in both directions for the two text-encoded columns,
  // contactMenu and uiMetadata. It is created here rather than supplied to the database, which
  // matches getRequiredConverters returning an empty list.
  private final Converters __converters = new Converters();

  // Wires the four statement holders to the given database. Nothing is compiled here: each holder
  // prepares its SQL when a DAO method first acquires it, so construction performs no database
  // work.
  public SessionInformationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. createQuery supplies the column list, and bind must fill the placeholders in
    // exactly that order.
    this.__insertionAdapterOfStartSessionInformation = new EntityInsertionAdapter<StartSessionInformation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The 75 column names are positional: placeholder n receives whatever bind sets at index
        // n. The read methods look up the same names with getColumnIndexOrThrow, so renaming,
        // adding or reordering a column means editing this string, both bind methods and both
        // readers together. The two ContactSettings groups use different names, for example
        // contact_settings_email_label against email_label, so both groups can live in one row.
        return "INSERT OR REPLACE INTO `StartSessionInformation` (`guestSessionIdentifier`,`sessionId`,`consumerId`,`consumerAccountId`,`conversationId`,`channelId`,`taskId`,`liveAgentOnlyMode`,`singleton`,`csrfToken`,`lastReadMessageId`,`syncReadStatusFrequency`,`modelType`,`snapScanTimeout`,`voiceEnabled`,`textDirection`,`liveAgentEnabled`,`session_settings_avatar`,`contact_settings_status`,`contact_settings_email_label`,`contact_settings_email_value`,`contact_settings_phone_label`,`contact_settings_phone_value`,`contact_settings_link_label`,`contact_settings_link_value`,`contact_settings_text_label`,`contact_settings_text_value`,`type`,`active`,`averageWaitTime`,`sysId`,`queueAmbChannel`,`avatar`,`display`,`contactMenu`,`status`,`email_label`,`email_value`,`phone_label`,`phone_value`,`link_label`,`link_value`,`text_label`,`text_value`,`agent_bubble_bg_color`,`agent_bubble_font_color`,`bg_color`,`bot_bubble_bg_color`,`bot_bubble_font_color`,`bubble_bg_color`,`bubble_font_color`,`button_bg_color`,`category_bg_color`,`category_font_color`,`disabled_link_color`,`header_bg_color`,`header_font_color`,`header_label`,`input_bg_color`,`link_color`,`load_animation_color`,`menu_icon_color`,`menu_title`,`msg_delay`,`notification_bg_color`,`notification_txt_color`,`requestor_client_version`,`seperator_color`,`system_message_color`,`timestamp_color`,`type_presence_delay`,`va_logo`,`va_profile`,`uiType`,`uiMetadata`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Walks the entity in column order. Each nullable value binds NULL when it is absent, and
      // each absent nested object binds NULL across its whole run. As a result, every placeholder
      // from 1 to 75 is set on every path, so no value from an earlier use of the reused statement
      // is left in place.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final StartSessionInformation entity) {
        // Columns 1 to 7 are plain nullable strings copied one to one, each with its own NULL
        // branch; for example, a missing taskId stores NULL in column 7 rather than empty text.
        if (entity.getGuestSessionIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getGuestSessionIdentifier());
        }
        if (entity.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getSessionId());
        }
        if (entity.getConsumerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getConsumerId());
        }
        if (entity.getConsumerAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getConsumerAccountId());
        }
        if (entity.getConversationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getConversationId());
        }
        if (entity.getChannelId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getChannelId());
        }
        if (entity.getTaskId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getTaskId());
        }
        // A nullable Boolean is stored as INTEGER: true binds 1, false binds 0 and null binds
        // NULL. These three distinct stored states are turned back into the same three values on
        // read.
        final Integer _tmp;
        if (entity.getLiveAgentOnlyMode() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getLiveAgentOnlyMode() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        // singleton is a primitive int, so it is always bound with a value and never as NULL.
        // Delete and update locate rows by this same column.
        stmt.bindLong(9, entity.getSingleton());
        if (entity.getCsrfToken() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getCsrfToken());
        }
        if (entity.getLastReadMessageId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getLastReadMessageId());
        }
        // syncReadStatusFrequency, and snapScanTimeout below, are primitives. They are bound
        // directly as 64-bit integers, with no null branch.
        stmt.bindLong(12, entity.getSyncReadStatusFrequency());
        // The enum is stored as the text of its constant name through __ModelType_enumToString;
        // for example, ModelType.NLU is written as "NLU". Because null is checked here first, the
        // helper's own null branch is not reached from this call.
        if (entity.getModelType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, __ModelType_enumToString(entity.getModelType()));
        }
        stmt.bindLong(14, entity.getSnapScanTimeout());
        // SessionSettings spans columns 15 to 27. Columns 15 to 17 hold voiceEnabled,
        // textDirection and liveAgentEnabled, column 18 holds the settings avatar, and columns 19
        // to 27 hold a nine-column ContactSettings run.
        final SessionSettings _tmpSettings = entity.getSettings();
        if (_tmpSettings != null) {
          final Integer _tmp_1;
          if (_tmpSettings.getVoiceEnabled() == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpSettings.getVoiceEnabled() ? 1 : 0;
          }
          if (_tmp_1 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmp_1);
          }
          if (_tmpSettings.getTextDirection() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpSettings.getTextDirection());
          }
          final Integer _tmp_2;
          if (_tmpSettings.getLiveAgentEnabled() == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _tmpSettings.getLiveAgentEnabled() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmp_2);
          }
          // A missing VirtualAgentProfile and a profile whose avatar is null both store NULL in
          // column 18. The reader cannot tell these apart, so it returns no profile in either
          // case.
          final VirtualAgentProfile _tmpVirtualAgentProfile = _tmpSettings.getVirtualAgentProfile();
          if (_tmpVirtualAgentProfile != null) {
            if (_tmpVirtualAgentProfile.getAvatar() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpVirtualAgentProfile.getAvatar());
            }
          } else {
            stmt.bindNull(18);
          }
          // This ContactSettings run fills columns 19 to 27: the status flag first, then four
          // label/value pairs for email, phone, link and text, in that order.
          final ContactSettings _tmpContactSettings = _tmpSettings.getContactSettings();
          if (_tmpContactSettings != null) {
            // Status uses the same 1/0/NULL mapping as the other Boolean columns, so a stored 0
            // means false and is different from an absent status.
            final Integer _tmp_3;
            if (_tmpContactSettings.getStatus() == null) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _tmpContactSettings.getStatus() ? 1 : 0;
            }
            if (_tmp_3 == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindLong(19, _tmp_3);
            }
            // Each ContactSettingsField takes two adjacent columns, label first and then value. A
            // null field writes NULL to both; for example, a missing email fills columns 20 and 21
            // with NULL.
            final ContactSettingsField _tmpEmail = _tmpContactSettings.getEmail();
            if (_tmpEmail != null) {
              if (_tmpEmail.getLabel() == null) {
                stmt.bindNull(20);
              } else {
                stmt.bindString(20, _tmpEmail.getLabel());
              }
              if (_tmpEmail.getValue() == null) {
                stmt.bindNull(21);
              } else {
                stmt.bindString(21, _tmpEmail.getValue());
              }
            } else {
              stmt.bindNull(20);
              stmt.bindNull(21);
            }
            // Phone pair in columns 22 and 23. A phone field with a label but a null value still
            // comes back as a field on read, because the reader drops a pair only when both of its
            // columns are NULL.
            final ContactSettingsField _tmpPhone = _tmpContactSettings.getPhone();
            if (_tmpPhone != null) {
              if (_tmpPhone.getLabel() == null) {
                stmt.bindNull(22);
              } else {
                stmt.bindString(22, _tmpPhone.getLabel());
              }
              if (_tmpPhone.getValue() == null) {
                stmt.bindNull(23);
              } else {
                stmt.bindString(23, _tmpPhone.getValue());
              }
            } else {
              stmt.bindNull(22);
              stmt.bindNull(23);
            }
            // Link pair in columns 24 and 25, following the same label-then-value rule as email
            // and phone.
            final ContactSettingsField _tmpLink = _tmpContactSettings.getLink();
            if (_tmpLink != null) {
              if (_tmpLink.getLabel() == null) {
                stmt.bindNull(24);
              } else {
                stmt.bindString(24, _tmpLink.getLabel());
              }
              if (_tmpLink.getValue() == null) {
                stmt.bindNull(25);
              } else {
                stmt.bindString(25, _tmpLink.getValue());
              }
            } else {
              stmt.bindNull(24);
              stmt.bindNull(25);
            }
            // Text pair in columns 26 and 27; it is the last pair of the session ContactSettings
            // run.
            final ContactSettingsField _tmpText = _tmpContactSettings.getText();
            if (_tmpText != null) {
              if (_tmpText.getLabel() == null) {
                stmt.bindNull(26);
              } else {
                stmt.bindString(26, _tmpText.getLabel());
              }
              if (_tmpText.getValue() == null) {
                stmt.bindNull(27);
              } else {
                stmt.bindString(27, _tmpText.getValue());
              }
            } else {
              stmt.bindNull(26);
              stmt.bindNull(27);
            }
          } else {
            // With no ContactSettings, all nine of its columns (19 to 27) are bound to NULL, so no
            // slot in that range is left unbound.
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
          }
        } else {
          // With no SessionSettings at all, every column it owns, 15 through 27, is bound to NULL
          // as a block. That is 13 NULLs covering the three scalars, the avatar and the contact
          // run.
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // SupportQueue spans columns 28 to 32: type, the active flag as 1/0/NULL, averageWaitTime,
        // sysId and queueAmbChannel. All of these except active are stored as text.
        final SupportQueue _tmpSupportQueue = entity.getSupportQueue();
        if (_tmpSupportQueue != null) {
          if (_tmpSupportQueue.getType() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpSupportQueue.getType());
          }
          // The active flag is converted with the same three-state Boolean mapping before it is
          // bound to column 29.
          final Integer _tmp_4;
          if (_tmpSupportQueue.getActive() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpSupportQueue.getActive() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmp_4);
          }
          if (_tmpSupportQueue.getAverageWaitTime() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpSupportQueue.getAverageWaitTime());
          }
          if (_tmpSupportQueue.getSysId() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpSupportQueue.getSysId());
          }
          if (_tmpSupportQueue.getQueueAmbChannel() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpSupportQueue.getQueueAmbChannel());
          }
        } else {
          // An absent queue nulls all five queue columns. On read, five NULLs yield a null
          // SupportQueue, so this case round-trips as null.
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
        // BrandingSettingsContainer is the largest run, columns 33 to 73. It holds the avatar
        // (33), the contact-menu display flag and list (34, 35), a second ContactSettings (36 to
        // 44) and 29 branding properties (45 to 73).
        final BrandingSettingsContainer _tmpBrandingSettings = entity.getBrandingSettings();
        if (_tmpBrandingSettings != null) {
          // This VirtualAgentProfile is separate from the one under SessionSettings. It writes to
          // the column named avatar (33), not to session_settings_avatar (18).
          final VirtualAgentProfile _tmpVirtualAgentProfile_1 = _tmpBrandingSettings.getVirtualAgentProfile();
          if (_tmpVirtualAgentProfile_1 != null) {
            if (_tmpVirtualAgentProfile_1.getAvatar() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpVirtualAgentProfile_1.getAvatar());
            }
          } else {
            stmt.bindNull(33);
          }
          final ContactMenuSettings _tmpContactMenuSettings = _tmpBrandingSettings.getContactMenuSettings();
          if (_tmpContactMenuSettings != null) {
            // The display flag of ContactMenuSettings goes to column 34 as 1, 0 or NULL.
            final Integer _tmp_5;
            if (_tmpContactMenuSettings.getDisplay() == null) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _tmpContactMenuSettings.getDisplay() ? 1 : 0;
            }
            if (_tmp_5 == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindLong(34, _tmp_5);
            }
            // The ContactMenuSettingsItem list is turned into a single text value by the shared
            // converter, and a null result stores NULL in column 35. The text format is defined in
            // Converters, whose reverse method must parse that same format.
            final String _tmp_6 = __converters.convertContactMenuSettingsItemListToString(_tmpContactMenuSettings.getContactMenu());
            if (_tmp_6 == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindString(35, _tmp_6);
            }
          } else {
            stmt.bindNull(34);
            stmt.bindNull(35);
          }
          // The second ContactSettings, under branding, is laid out like the first but uses
          // columns 36 to 44. Its columns have unprefixed names such as status and email_label.
          final ContactSettings _tmpContactSettings_1 = _tmpBrandingSettings.getContactSettings();
          if (_tmpContactSettings_1 != null) {
            final Integer _tmp_7;
            if (_tmpContactSettings_1.getStatus() == null) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _tmpContactSettings_1.getStatus() ? 1 : 0;
            }
            if (_tmp_7 == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindLong(36, _tmp_7);
            }
            // Branding email pair in columns 37 and 38. A null field nulls both, just as in the
            // session group.
            final ContactSettingsField _tmpEmail_1 = _tmpContactSettings_1.getEmail();
            if (_tmpEmail_1 != null) {
              if (_tmpEmail_1.getLabel() == null) {
                stmt.bindNull(37);
              } else {
                stmt.bindString(37, _tmpEmail_1.getLabel());
              }
              if (_tmpEmail_1.getValue() == null) {
                stmt.bindNull(38);
              } else {
                stmt.bindString(38, _tmpEmail_1.getValue());
              }
            } else {
              stmt.bindNull(37);
              stmt.bindNull(38);
            }
            // Branding phone pair in columns 39 and 40.
            final ContactSettingsField _tmpPhone_1 = _tmpContactSettings_1.getPhone();
            if (_tmpPhone_1 != null) {
              if (_tmpPhone_1.getLabel() == null) {
                stmt.bindNull(39);
              } else {
                stmt.bindString(39, _tmpPhone_1.getLabel());
              }
              if (_tmpPhone_1.getValue() == null) {
                stmt.bindNull(40);
              } else {
                stmt.bindString(40, _tmpPhone_1.getValue());
              }
            } else {
              stmt.bindNull(39);
              stmt.bindNull(40);
            }
            // Branding link pair in columns 41 and 42.
            final ContactSettingsField _tmpLink_1 = _tmpContactSettings_1.getLink();
            if (_tmpLink_1 != null) {
              if (_tmpLink_1.getLabel() == null) {
                stmt.bindNull(41);
              } else {
                stmt.bindString(41, _tmpLink_1.getLabel());
              }
              if (_tmpLink_1.getValue() == null) {
                stmt.bindNull(42);
              } else {
                stmt.bindString(42, _tmpLink_1.getValue());
              }
            } else {
              stmt.bindNull(41);
              stmt.bindNull(42);
            }
            // Branding text pair in columns 43 and 44; it closes the branding ContactSettings run.
            final ContactSettingsField _tmpText_1 = _tmpContactSettings_1.getText();
            if (_tmpText_1 != null) {
              if (_tmpText_1.getLabel() == null) {
                stmt.bindNull(43);
              } else {
                stmt.bindString(43, _tmpText_1.getLabel());
              }
              if (_tmpText_1.getValue() == null) {
                stmt.bindNull(44);
              } else {
                stmt.bindString(44, _tmpText_1.getValue());
              }
            } else {
              stmt.bindNull(43);
              stmt.bindNull(44);
            }
          } else {
            // With no branding ContactSettings, columns 36 to 44 are nulled as a block of nine.
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
            stmt.bindNull(41);
            stmt.bindNull(42);
            stmt.bindNull(43);
            stmt.bindNull(44);
          }
          // BrandingProperties are 29 nullable strings bound one after another in columns 45 to
          // 73. Colours, delays and labels alike are stored verbatim as text, with no parsing; for
          // example, msg_delay goes into column 64 exactly as the entity holds it.
          final BrandingProperties _tmpBrandingProperties = _tmpBrandingSettings.getBrandingProperties();
          if (_tmpBrandingProperties != null) {
            if (_tmpBrandingProperties.getAgent_bubble_bg_color() == null) {
              stmt.bindNull(45);
            } else {
              stmt.bindString(45, _tmpBrandingProperties.getAgent_bubble_bg_color());
            }
            if (_tmpBrandingProperties.getAgent_bubble_font_color() == null) {
              stmt.bindNull(46);
            } else {
              stmt.bindString(46, _tmpBrandingProperties.getAgent_bubble_font_color());
            }
            if (_tmpBrandingProperties.getBg_color() == null) {
              stmt.bindNull(47);
            } else {
              stmt.bindString(47, _tmpBrandingProperties.getBg_color());
            }
            if (_tmpBrandingProperties.getBot_bubble_bg_color() == null) {
              stmt.bindNull(48);
            } else {
              stmt.bindString(48, _tmpBrandingProperties.getBot_bubble_bg_color());
            }
            if (_tmpBrandingProperties.getBot_bubble_font_color() == null) {
              stmt.bindNull(49);
            } else {
              stmt.bindString(49, _tmpBrandingProperties.getBot_bubble_font_color());
            }
            if (_tmpBrandingProperties.getBubble_bg_color() == null) {
              stmt.bindNull(50);
            } else {
              stmt.bindString(50, _tmpBrandingProperties.getBubble_bg_color());
            }
            if (_tmpBrandingProperties.getBubble_font_color() == null) {
              stmt.bindNull(51);
            } else {
              stmt.bindString(51, _tmpBrandingProperties.getBubble_font_color());
            }
            if (_tmpBrandingProperties.getButton_bg_color() == null) {
              stmt.bindNull(52);
            } else {
              stmt.bindString(52, _tmpBrandingProperties.getButton_bg_color());
            }
            if (_tmpBrandingProperties.getCategory_bg_color() == null) {
              stmt.bindNull(53);
            } else {
              stmt.bindString(53, _tmpBrandingProperties.getCategory_bg_color());
            }
            if (_tmpBrandingProperties.getCategory_font_color() == null) {
              stmt.bindNull(54);
            } else {
              stmt.bindString(54, _tmpBrandingProperties.getCategory_font_color());
            }
            if (_tmpBrandingProperties.getDisabled_link_color() == null) {
              stmt.bindNull(55);
            } else {
              stmt.bindString(55, _tmpBrandingProperties.getDisabled_link_color());
            }
            if (_tmpBrandingProperties.getHeader_bg_color() == null) {
              stmt.bindNull(56);
            } else {
              stmt.bindString(56, _tmpBrandingProperties.getHeader_bg_color());
            }
            if (_tmpBrandingProperties.getHeader_font_color() == null) {
              stmt.bindNull(57);
            } else {
              stmt.bindString(57, _tmpBrandingProperties.getHeader_font_color());
            }
            // Column 58, header_label, and later menu_title (63), hold plain label text within a
            // run that is otherwise mostly colours. They are bound in the same way as the rest.
            if (_tmpBrandingProperties.getHeader_label() == null) {
              stmt.bindNull(58);
            } else {
              stmt.bindString(58, _tmpBrandingProperties.getHeader_label());
            }
            if (_tmpBrandingProperties.getInput_bg_color() == null) {
              stmt.bindNull(59);
            } else {
              stmt.bindString(59, _tmpBrandingProperties.getInput_bg_color());
            }
            if (_tmpBrandingProperties.getLink_color() == null) {
              stmt.bindNull(60);
            } else {
              stmt.bindString(60, _tmpBrandingProperties.getLink_color());
            }
            if (_tmpBrandingProperties.getLoad_animation_color() == null) {
              stmt.bindNull(61);
            } else {
              stmt.bindString(61, _tmpBrandingProperties.getLoad_animation_color());
            }
            if (_tmpBrandingProperties.getMenu_icon_color() == null) {
              stmt.bindNull(62);
            } else {
              stmt.bindString(62, _tmpBrandingProperties.getMenu_icon_color());
            }
            if (_tmpBrandingProperties.getMenu_title() == null) {
              stmt.bindNull(63);
            } else {
              stmt.bindString(63, _tmpBrandingProperties.getMenu_title());
            }
            if (_tmpBrandingProperties.getMsg_delay() == null) {
              stmt.bindNull(64);
            } else {
              stmt.bindString(64, _tmpBrandingProperties.getMsg_delay());
            }
            if (_tmpBrandingProperties.getNotification_bg_color() == null) {
              stmt.bindNull(65);
            } else {
              stmt.bindString(65, _tmpBrandingProperties.getNotification_bg_color());
            }
            if (_tmpBrandingProperties.getNotification_txt_color() == null) {
              stmt.bindNull(66);
            } else {
              stmt.bindString(66, _tmpBrandingProperties.getNotification_txt_color());
            }
            // requestor_client_version goes to column 67. Because it belongs to
            // BrandingProperties, a null properties object or a null container also clears it.
            if (_tmpBrandingProperties.getRequestor_client_version() == null) {
              stmt.bindNull(67);
            } else {
              stmt.bindString(67, _tmpBrandingProperties.getRequestor_client_version());
            }
            if (_tmpBrandingProperties.getSeperator_color() == null) {
              stmt.bindNull(68);
            } else {
              stmt.bindString(68, _tmpBrandingProperties.getSeperator_color());
            }
            if (_tmpBrandingProperties.getSystem_message_color() == null) {
              stmt.bindNull(69);
            } else {
              stmt.bindString(69, _tmpBrandingProperties.getSystem_message_color());
            }
            if (_tmpBrandingProperties.getTimestamp_color() == null) {
              stmt.bindNull(70);
            } else {
              stmt.bindString(70, _tmpBrandingProperties.getTimestamp_color());
            }
            if (_tmpBrandingProperties.getType_presence_delay() == null) {
              stmt.bindNull(71);
            } else {
              stmt.bindString(71, _tmpBrandingProperties.getType_presence_delay());
            }
            // va_logo (72) and va_profile (73) end the branding properties. The next index, 74,
            // starts the action-control pair.
            if (_tmpBrandingProperties.getVa_logo() == null) {
              stmt.bindNull(72);
            } else {
              stmt.bindString(72, _tmpBrandingProperties.getVa_logo());
            }
            if (_tmpBrandingProperties.getVa_profile() == null) {
              stmt.bindNull(73);
            } else {
              stmt.bindString(73, _tmpBrandingProperties.getVa_profile());
            }
          } else {
            // With no BrandingProperties, all 29 columns from 45 to 73 are NULL. The reader then
            // returns null for BrandingProperties, since that block is rebuilt only when one of
            // its columns is non-null.
            stmt.bindNull(45);
            stmt.bindNull(46);
            stmt.bindNull(47);
            stmt.bindNull(48);
            stmt.bindNull(49);
            stmt.bindNull(50);
            stmt.bindNull(51);
            stmt.bindNull(52);
            stmt.bindNull(53);
            stmt.bindNull(54);
            stmt.bindNull(55);
            stmt.bindNull(56);
            stmt.bindNull(57);
            stmt.bindNull(58);
            stmt.bindNull(59);
            stmt.bindNull(60);
            stmt.bindNull(61);
            stmt.bindNull(62);
            stmt.bindNull(63);
            stmt.bindNull(64);
            stmt.bindNull(65);
            stmt.bindNull(66);
            stmt.bindNull(67);
            stmt.bindNull(68);
            stmt.bindNull(69);
            stmt.bindNull(70);
            stmt.bindNull(71);
            stmt.bindNull(72);
            stmt.bindNull(73);
          }
        } else {
          // With no branding container at all, columns 33 to 73 are all NULL. That is 41 columns
          // covering the avatar, contact menu, contact settings and properties.
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
        }
        // ContextualActionControl uses the last two columns: uiType as text in column 74, and
        // uiMetadata in column 75 after the converter turns it into text.
        final ContextualActionControl _tmpContextualActionControl = entity.getContextualActionControl();
        if (_tmpContextualActionControl != null) {
          if (_tmpContextualActionControl.getUiType() == null) {
            stmt.bindNull(74);
          } else {
            stmt.bindString(74, _tmpContextualActionControl.getUiType());
          }
          // As with the contact menu, only a null result from the converter binds NULL. Whether a
          // null UiMetadata ends up as NULL or as some text is therefore decided by Converters.
          final String _tmp_8 = __converters.convertUiMetadataToString(_tmpContextualActionControl.getUiMetadata());
          if (_tmp_8 == null) {
            stmt.bindNull(75);
          } else {
            stmt.bindString(75, _tmp_8);
          }
        } else {
          // With no action control, columns 74 and 75 are both NULL, and the reader returns null
          // for it.
          stmt.bindNull(74);
          stmt.bindNull(75);
        }
      }
    };
    // Delete adapter: it binds only the singleton value, so it removes the rows holding that value
    // no matter what the entity's other fields contain.
    this.__deletionAdapterOfStartSessionInformation = new EntityDeletionOrUpdateAdapter<StartSessionInformation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `StartSessionInformation` WHERE `singleton` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final StartSessionInformation entity) {
        stmt.bindLong(1, entity.getSingleton());
      }
    };
    // Update adapter: one UPDATE statement per entity, keyed on singleton.
    this.__updateAdapterOfStartSessionInformation = new EntityDeletionOrUpdateAdapter<StartSessionInformation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same column order as the insert list, with the key added as placeholder 76 in the WHERE
        // clause. singleton is also set at placeholder 9 from the same getter, so an update
        // through this path never changes the stored key.
        return "UPDATE OR ABORT `StartSessionInformation` SET `guestSessionIdentifier` = ?,`sessionId` = ?,`consumerId` = ?,`consumerAccountId` = ?,`conversationId` = ?,`channelId` = ?,`taskId` = ?,`liveAgentOnlyMode` = ?,`singleton` = ?,`csrfToken` = ?,`lastReadMessageId` = ?,`syncReadStatusFrequency` = ?,`modelType` = ?,`snapScanTimeout` = ?,`voiceEnabled` = ?,`textDirection` = ?,`liveAgentEnabled` = ?,`session_settings_avatar` = ?,`contact_settings_status` = ?,`contact_settings_email_label` = ?,`contact_settings_email_value` = ?,`contact_settings_phone_label` = ?,`contact_settings_phone_value` = ?,`contact_settings_link_label` = ?,`contact_settings_link_value` = ?,`contact_settings_text_label` = ?,`contact_settings_text_value` = ?,`type` = ?,`active` = ?,`averageWaitTime` = ?,`sysId` = ?,`queueAmbChannel` = ?,`avatar` = ?,`display` = ?,`contactMenu` = ?,`status` = ?,`email_label` = ?,`email_value` = ?,`phone_label` = ?,`phone_value` = ?,`link_label` = ?,`link_value` = ?,`text_label` = ?,`text_value` = ?,`agent_bubble_bg_color` = ?,`agent_bubble_font_color` = ?,`bg_color` = ?,`bot_bubble_bg_color` = ?,`bot_bubble_font_color` = ?,`bubble_bg_color` = ?,`bubble_font_color` = ?,`button_bg_color` = ?,`category_bg_color` = ?,`category_font_color` = ?,`disabled_link_color` = ?,`header_bg_color` = ?,`header_font_color` = ?,`header_label` = ?,`input_bg_color` = ?,`link_color` = ?,`load_animation_color` = ?,`menu_icon_color` = ?,`menu_title` = ?,`msg_delay` = ?,`notification_bg_color` = ?,`notification_txt_color` = ?,`requestor_client_version` = ?,`seperator_color` = ?,`system_message_color` = ?,`timestamp_color` = ?,`type_presence_delay` = ?,`va_logo` = ?,`va_profile` = ?,`uiType` = ?,`uiMetadata` = ? WHERE `singleton` = ?";
      }

      // Placeholders 1 to 75 are bound exactly as in the insert bind, and placeholder 76 then adds
      // the key. Any change to one bind must be copied to the other, or insert and update will
      // write different columns.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final StartSessionInformation entity) {
        if (entity.getGuestSessionIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getGuestSessionIdentifier());
        }
        if (entity.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getSessionId());
        }
        if (entity.getConsumerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getConsumerId());
        }
        if (entity.getConsumerAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getConsumerAccountId());
        }
        if (entity.getConversationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getConversationId());
        }
        if (entity.getChannelId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getChannelId());
        }
        if (entity.getTaskId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getTaskId());
        }
        final Integer _tmp;
        if (entity.getLiveAgentOnlyMode() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getLiveAgentOnlyMode() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        // The SET value for singleton comes from the same getter as the WHERE value bound last, so
        // both always hold the same number.
        stmt.bindLong(9, entity.getSingleton());
        if (entity.getCsrfToken() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getCsrfToken());
        }
        if (entity.getLastReadMessageId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getLastReadMessageId());
        }
        stmt.bindLong(12, entity.getSyncReadStatusFrequency());
        // Update writes the enum with the same helper as insert, so both produce identical text
        // such as "LLM" and read back the same way.
        if (entity.getModelType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, __ModelType_enumToString(entity.getModelType()));
        }
        stmt.bindLong(14, entity.getSnapScanTimeout());
        // In an update, a null settings reference still overwrites columns 15 to 27 with NULL. A
        // partly filled entity therefore erases the stored settings instead of leaving them
        // unchanged.
        final SessionSettings _tmpSettings = entity.getSettings();
        if (_tmpSettings != null) {
          final Integer _tmp_1;
          if (_tmpSettings.getVoiceEnabled() == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpSettings.getVoiceEnabled() ? 1 : 0;
          }
          if (_tmp_1 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmp_1);
          }
          if (_tmpSettings.getTextDirection() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpSettings.getTextDirection());
          }
          final Integer _tmp_2;
          if (_tmpSettings.getLiveAgentEnabled() == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _tmpSettings.getLiveAgentEnabled() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmp_2);
          }
          final VirtualAgentProfile _tmpVirtualAgentProfile = _tmpSettings.getVirtualAgentProfile();
          if (_tmpVirtualAgentProfile != null) {
            if (_tmpVirtualAgentProfile.getAvatar() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpVirtualAgentProfile.getAvatar());
            }
          } else {
            stmt.bindNull(18);
          }
          final ContactSettings _tmpContactSettings = _tmpSettings.getContactSettings();
          if (_tmpContactSettings != null) {
            final Integer _tmp_3;
            if (_tmpContactSettings.getStatus() == null) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _tmpContactSettings.getStatus() ? 1 : 0;
            }
            if (_tmp_3 == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindLong(19, _tmp_3);
            }
            final ContactSettingsField _tmpEmail = _tmpContactSettings.getEmail();
            if (_tmpEmail != null) {
              if (_tmpEmail.getLabel() == null) {
                stmt.bindNull(20);
              } else {
                stmt.bindString(20, _tmpEmail.getLabel());
              }
              if (_tmpEmail.getValue() == null) {
                stmt.bindNull(21);
              } else {
                stmt.bindString(21, _tmpEmail.getValue());
              }
            } else {
              stmt.bindNull(20);
              stmt.bindNull(21);
            }
            final ContactSettingsField _tmpPhone = _tmpContactSettings.getPhone();
            if (_tmpPhone != null) {
              if (_tmpPhone.getLabel() == null) {
                stmt.bindNull(22);
              } else {
                stmt.bindString(22, _tmpPhone.getLabel());
              }
              if (_tmpPhone.getValue() == null) {
                stmt.bindNull(23);
              } else {
                stmt.bindString(23, _tmpPhone.getValue());
              }
            } else {
              stmt.bindNull(22);
              stmt.bindNull(23);
            }
            final ContactSettingsField _tmpLink = _tmpContactSettings.getLink();
            if (_tmpLink != null) {
              if (_tmpLink.getLabel() == null) {
                stmt.bindNull(24);
              } else {
                stmt.bindString(24, _tmpLink.getLabel());
              }
              if (_tmpLink.getValue() == null) {
                stmt.bindNull(25);
              } else {
                stmt.bindString(25, _tmpLink.getValue());
              }
            } else {
              stmt.bindNull(24);
              stmt.bindNull(25);
            }
            final ContactSettingsField _tmpText = _tmpContactSettings.getText();
            if (_tmpText != null) {
              if (_tmpText.getLabel() == null) {
                stmt.bindNull(26);
              } else {
                stmt.bindString(26, _tmpText.getLabel());
              }
              if (_tmpText.getValue() == null) {
                stmt.bindNull(27);
              } else {
                stmt.bindString(27, _tmpText.getValue());
              }
            } else {
              stmt.bindNull(26);
              stmt.bindNull(27);
            }
          } else {
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // A null queue in an update likewise clears the five stored queue columns; nothing is
        // merged with what the row held before.
        final SupportQueue _tmpSupportQueue = entity.getSupportQueue();
        if (_tmpSupportQueue != null) {
          if (_tmpSupportQueue.getType() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpSupportQueue.getType());
          }
          final Integer _tmp_4;
          if (_tmpSupportQueue.getActive() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpSupportQueue.getActive() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmp_4);
          }
          if (_tmpSupportQueue.getAverageWaitTime() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpSupportQueue.getAverageWaitTime());
          }
          if (_tmpSupportQueue.getSysId() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpSupportQueue.getSysId());
          }
          if (_tmpSupportQueue.getQueueAmbChannel() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpSupportQueue.getQueueAmbChannel());
          }
        } else {
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
        // Branding is also overwritten as a whole: a null container in an update clears all 41
        // columns from 33 to 73.
        final BrandingSettingsContainer _tmpBrandingSettings = entity.getBrandingSettings();
        if (_tmpBrandingSettings != null) {
          final VirtualAgentProfile _tmpVirtualAgentProfile_1 = _tmpBrandingSettings.getVirtualAgentProfile();
          if (_tmpVirtualAgentProfile_1 != null) {
            if (_tmpVirtualAgentProfile_1.getAvatar() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpVirtualAgentProfile_1.getAvatar());
            }
          } else {
            stmt.bindNull(33);
          }
          final ContactMenuSettings _tmpContactMenuSettings = _tmpBrandingSettings.getContactMenuSettings();
          if (_tmpContactMenuSettings != null) {
            final Integer _tmp_5;
            if (_tmpContactMenuSettings.getDisplay() == null) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _tmpContactMenuSettings.getDisplay() ? 1 : 0;
            }
            if (_tmp_5 == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindLong(34, _tmp_5);
            }
            // The contact-menu list is encoded by the same converter call as on insert, so insert
            // and update produce identical text for the same list.
            final String _tmp_6 = __converters.convertContactMenuSettingsItemListToString(_tmpContactMenuSettings.getContactMenu());
            if (_tmp_6 == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindString(35, _tmp_6);
            }
          } else {
            stmt.bindNull(34);
            stmt.bindNull(35);
          }
          final ContactSettings _tmpContactSettings_1 = _tmpBrandingSettings.getContactSettings();
          if (_tmpContactSettings_1 != null) {
            final Integer _tmp_7;
            if (_tmpContactSettings_1.getStatus() == null) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _tmpContactSettings_1.getStatus() ? 1 : 0;
            }
            if (_tmp_7 == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindLong(36, _tmp_7);
            }
            final ContactSettingsField _tmpEmail_1 = _tmpContactSettings_1.getEmail();
            if (_tmpEmail_1 != null) {
              if (_tmpEmail_1.getLabel() == null) {
                stmt.bindNull(37);
              } else {
                stmt.bindString(37, _tmpEmail_1.getLabel());
              }
              if (_tmpEmail_1.getValue() == null) {
                stmt.bindNull(38);
              } else {
                stmt.bindString(38, _tmpEmail_1.getValue());
              }
            } else {
              stmt.bindNull(37);
              stmt.bindNull(38);
            }
            final ContactSettingsField _tmpPhone_1 = _tmpContactSettings_1.getPhone();
            if (_tmpPhone_1 != null) {
              if (_tmpPhone_1.getLabel() == null) {
                stmt.bindNull(39);
              } else {
                stmt.bindString(39, _tmpPhone_1.getLabel());
              }
              if (_tmpPhone_1.getValue() == null) {
                stmt.bindNull(40);
              } else {
                stmt.bindString(40, _tmpPhone_1.getValue());
              }
            } else {
              stmt.bindNull(39);
              stmt.bindNull(40);
            }
            final ContactSettingsField _tmpLink_1 = _tmpContactSettings_1.getLink();
            if (_tmpLink_1 != null) {
              if (_tmpLink_1.getLabel() == null) {
                stmt.bindNull(41);
              } else {
                stmt.bindString(41, _tmpLink_1.getLabel());
              }
              if (_tmpLink_1.getValue() == null) {
                stmt.bindNull(42);
              } else {
                stmt.bindString(42, _tmpLink_1.getValue());
              }
            } else {
              stmt.bindNull(41);
              stmt.bindNull(42);
            }
            final ContactSettingsField _tmpText_1 = _tmpContactSettings_1.getText();
            if (_tmpText_1 != null) {
              if (_tmpText_1.getLabel() == null) {
                stmt.bindNull(43);
              } else {
                stmt.bindString(43, _tmpText_1.getLabel());
              }
              if (_tmpText_1.getValue() == null) {
                stmt.bindNull(44);
              } else {
                stmt.bindString(44, _tmpText_1.getValue());
              }
            } else {
              stmt.bindNull(43);
              stmt.bindNull(44);
            }
          } else {
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
            stmt.bindNull(41);
            stmt.bindNull(42);
            stmt.bindNull(43);
            stmt.bindNull(44);
          }
          // The 29 property columns are rebound in the same order as on insert. A value bound to
          // the wrong index here would silently land in another property, since every one of them
          // is text.
          final BrandingProperties _tmpBrandingProperties = _tmpBrandingSettings.getBrandingProperties();
          if (_tmpBrandingProperties != null) {
            if (_tmpBrandingProperties.getAgent_bubble_bg_color() == null) {
              stmt.bindNull(45);
            } else {
              stmt.bindString(45, _tmpBrandingProperties.getAgent_bubble_bg_color());
            }
            if (_tmpBrandingProperties.getAgent_bubble_font_color() == null) {
              stmt.bindNull(46);
            } else {
              stmt.bindString(46, _tmpBrandingProperties.getAgent_bubble_font_color());
            }
            if (_tmpBrandingProperties.getBg_color() == null) {
              stmt.bindNull(47);
            } else {
              stmt.bindString(47, _tmpBrandingProperties.getBg_color());
            }
            if (_tmpBrandingProperties.getBot_bubble_bg_color() == null) {
              stmt.bindNull(48);
            } else {
              stmt.bindString(48, _tmpBrandingProperties.getBot_bubble_bg_color());
            }
            if (_tmpBrandingProperties.getBot_bubble_font_color() == null) {
              stmt.bindNull(49);
            } else {
              stmt.bindString(49, _tmpBrandingProperties.getBot_bubble_font_color());
            }
            if (_tmpBrandingProperties.getBubble_bg_color() == null) {
              stmt.bindNull(50);
            } else {
              stmt.bindString(50, _tmpBrandingProperties.getBubble_bg_color());
            }
            if (_tmpBrandingProperties.getBubble_font_color() == null) {
              stmt.bindNull(51);
            } else {
              stmt.bindString(51, _tmpBrandingProperties.getBubble_font_color());
            }
            if (_tmpBrandingProperties.getButton_bg_color() == null) {
              stmt.bindNull(52);
            } else {
              stmt.bindString(52, _tmpBrandingProperties.getButton_bg_color());
            }
            if (_tmpBrandingProperties.getCategory_bg_color() == null) {
              stmt.bindNull(53);
            } else {
              stmt.bindString(53, _tmpBrandingProperties.getCategory_bg_color());
            }
            if (_tmpBrandingProperties.getCategory_font_color() == null) {
              stmt.bindNull(54);
            } else {
              stmt.bindString(54, _tmpBrandingProperties.getCategory_font_color());
            }
            if (_tmpBrandingProperties.getDisabled_link_color() == null) {
              stmt.bindNull(55);
            } else {
              stmt.bindString(55, _tmpBrandingProperties.getDisabled_link_color());
            }
            if (_tmpBrandingProperties.getHeader_bg_color() == null) {
              stmt.bindNull(56);
            } else {
              stmt.bindString(56, _tmpBrandingProperties.getHeader_bg_color());
            }
            if (_tmpBrandingProperties.getHeader_font_color() == null) {
              stmt.bindNull(57);
            } else {
              stmt.bindString(57, _tmpBrandingProperties.getHeader_font_color());
            }
            if (_tmpBrandingProperties.getHeader_label() == null) {
              stmt.bindNull(58);
            } else {
              stmt.bindString(58, _tmpBrandingProperties.getHeader_label());
            }
            if (_tmpBrandingProperties.getInput_bg_color() == null) {
              stmt.bindNull(59);
            } else {
              stmt.bindString(59, _tmpBrandingProperties.getInput_bg_color());
            }
            if (_tmpBrandingProperties.getLink_color() == null) {
              stmt.bindNull(60);
            } else {
              stmt.bindString(60, _tmpBrandingProperties.getLink_color());
            }
            if (_tmpBrandingProperties.getLoad_animation_color() == null) {
              stmt.bindNull(61);
            } else {
              stmt.bindString(61, _tmpBrandingProperties.getLoad_animation_color());
            }
            if (_tmpBrandingProperties.getMenu_icon_color() == null) {
              stmt.bindNull(62);
            } else {
              stmt.bindString(62, _tmpBrandingProperties.getMenu_icon_color());
            }
            if (_tmpBrandingProperties.getMenu_title() == null) {
              stmt.bindNull(63);
            } else {
              stmt.bindString(63, _tmpBrandingProperties.getMenu_title());
            }
            if (_tmpBrandingProperties.getMsg_delay() == null) {
              stmt.bindNull(64);
            } else {
              stmt.bindString(64, _tmpBrandingProperties.getMsg_delay());
            }
            if (_tmpBrandingProperties.getNotification_bg_color() == null) {
              stmt.bindNull(65);
            } else {
              stmt.bindString(65, _tmpBrandingProperties.getNotification_bg_color());
            }
            if (_tmpBrandingProperties.getNotification_txt_color() == null) {
              stmt.bindNull(66);
            } else {
              stmt.bindString(66, _tmpBrandingProperties.getNotification_txt_color());
            }
            if (_tmpBrandingProperties.getRequestor_client_version() == null) {
              stmt.bindNull(67);
            } else {
              stmt.bindString(67, _tmpBrandingProperties.getRequestor_client_version());
            }
            if (_tmpBrandingProperties.getSeperator_color() == null) {
              stmt.bindNull(68);
            } else {
              stmt.bindString(68, _tmpBrandingProperties.getSeperator_color());
            }
            if (_tmpBrandingProperties.getSystem_message_color() == null) {
              stmt.bindNull(69);
            } else {
              stmt.bindString(69, _tmpBrandingProperties.getSystem_message_color());
            }
            if (_tmpBrandingProperties.getTimestamp_color() == null) {
              stmt.bindNull(70);
            } else {
              stmt.bindString(70, _tmpBrandingProperties.getTimestamp_color());
            }
            if (_tmpBrandingProperties.getType_presence_delay() == null) {
              stmt.bindNull(71);
            } else {
              stmt.bindString(71, _tmpBrandingProperties.getType_presence_delay());
            }
            if (_tmpBrandingProperties.getVa_logo() == null) {
              stmt.bindNull(72);
            } else {
              stmt.bindString(72, _tmpBrandingProperties.getVa_logo());
            }
            if (_tmpBrandingProperties.getVa_profile() == null) {
              stmt.bindNull(73);
            } else {
              stmt.bindString(73, _tmpBrandingProperties.getVa_profile());
            }
          } else {
            stmt.bindNull(45);
            stmt.bindNull(46);
            stmt.bindNull(47);
            stmt.bindNull(48);
            stmt.bindNull(49);
            stmt.bindNull(50);
            stmt.bindNull(51);
            stmt.bindNull(52);
            stmt.bindNull(53);
            stmt.bindNull(54);
            stmt.bindNull(55);
            stmt.bindNull(56);
            stmt.bindNull(57);
            stmt.bindNull(58);
            stmt.bindNull(59);
            stmt.bindNull(60);
            stmt.bindNull(61);
            stmt.bindNull(62);
            stmt.bindNull(63);
            stmt.bindNull(64);
            stmt.bindNull(65);
            stmt.bindNull(66);
            stmt.bindNull(67);
            stmt.bindNull(68);
            stmt.bindNull(69);
            stmt.bindNull(70);
            stmt.bindNull(71);
            stmt.bindNull(72);
            stmt.bindNull(73);
          }
        } else {
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
        }
        // The action-control columns 74 and 75 are the last SET values; the key binding comes
        // after them.
        final ContextualActionControl _tmpContextualActionControl = entity.getContextualActionControl();
        if (_tmpContextualActionControl != null) {
          if (_tmpContextualActionControl.getUiType() == null) {
            stmt.bindNull(74);
          } else {
            stmt.bindString(74, _tmpContextualActionControl.getUiType());
          }
          final String _tmp_8 = __converters.convertUiMetadataToString(_tmpContextualActionControl.getUiMetadata());
          if (_tmp_8 == null) {
            stmt.bindNull(75);
          } else {
            stmt.bindString(75, _tmp_8);
          }
        } else {
          stmt.bindNull(74);
          stmt.bindNull(75);
        }
        // Placeholder 76 is the WHERE key. If no stored row has this singleton value, the update
        // changes nothing and raises no error.
        stmt.bindLong(76, entity.getSingleton());
      }
    };
    // Unconditional delete of every row. It is kept as a shared statement so that repeated
    // deleteAll calls reuse one compiled statement instead of preparing the SQL each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM StartSessionInformation";
        return _query;
      }
    };
  }

  // Inserts each entity in array order inside one transaction. If any row throws, the success mark
  // is never set, so every row from this call is rolled back. An empty array commits a transaction
  // that writes nothing.
  @Override
  public void insert(final StartSessionInformation... startSessionInformation) {
    // Room check that fails immediately when this blocking call is made from within a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStartSessionInformation.insert(startSessionInformation);
      // The transaction is marked for commit only after the adapter call has returned. An
      // exception skips this line, so the finally block ends the transaction without commit.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path: it commits when the transaction was marked successful and rolls back
      // otherwise. Without it, the transaction would stay open on this connection.
      __db.endTransaction();
    }
  }

  // Single-entity insert. Under the REPLACE rule, inserting again with the same key value
  // overwrites the stored row instead of failing.
  @Override
  public void insert(final StartSessionInformation startSessionInformation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStartSessionInformation.insert(startSessionInformation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of insert: the whole list is written in one transaction, all or nothing. An empty
  // list commits without writing.
  @Override
  public void insertList(final List<StartSessionInformation> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStartSessionInformation.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by singleton inside a transaction. An entity whose singleton matches no row deletes
  // nothing and does not fail.
  @Override
  public void delete(final StartSessionInformation startSessionInformation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStartSessionInformation.handle(startSessionInformation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity by its singleton in one transaction, so all updates in the call commit
  // together or none do. handleMultiple returns a count of changed rows, which this void method
  // does not pass on.
  @Override
  public void update(final StartSessionInformation... startSessionInformation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStartSessionInformation.handleMultiple(startSessionInformation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table. The shared statement is acquired before the transaction begins and released
  // only after it ends, so it is not handed to another caller while it is still executing.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which is not passed on. Clearing
      // an already empty table removes zero rows and is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release returns the statement to the shared holder for reuse by the next deleteAll. It
      // sits in the finally block so that a failed delete still frees the statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Emits the stored record, and queries it again each time Room reports a change to the
  // StartSessionInformation table. The single query object acquired here is reused by every run of
  // the callable, and is released only in the callable's finalize method.
  @Override
  public Flowable<StartSessionInformation> getFlowable() {
    // LIMIT 1 with no ORDER BY: if the table held several rows, SQLite would decide which one
    // comes first.
    final String _sql = "SELECT * FROM StartSessionInformation LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs each query outside a Room transaction. The string array names the
    // one table whose invalidation causes a new query and emission.
    return RxRoom.createFlowable(__db, false, new String[] {"StartSessionInformation"}, new Callable<StartSessionInformation>() {
      @Override
      public StartSessionInformation call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor, and null means no cancellation
        // signal is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the order of SELECT * does not matter. A column
          // missing from the table makes getColumnIndexOrThrow throw before any row is read, so a
          // schema mismatch shows up at the first query.
          final int _cursorIndexOfGuestSessionIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "guestSessionIdentifier");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfConsumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerId");
          final int _cursorIndexOfConsumerAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerAccountId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfLiveAgentOnlyMode = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAgentOnlyMode");
          final int _cursorIndexOfSingleton = CursorUtil.getColumnIndexOrThrow(_cursor, "singleton");
          final int _cursorIndexOfCsrfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "csrfToken");
          final int _cursorIndexOfLastReadMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadMessageId");
          final int _cursorIndexOfSyncReadStatusFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "syncReadStatusFrequency");
          final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
          final int _cursorIndexOfSnapScanTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "snapScanTimeout");
          final int _cursorIndexOfSettingsVoiceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceEnabled");
          final int _cursorIndexOfSettingsTextDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "textDirection");
          final int _cursorIndexOfSettingsLiveAgentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAgentEnabled");
          // The two avatar columns are distinguished only by name: session_settings_avatar feeds
          // the settings profile, and the plain avatar column further down feeds the branding
          // profile.
          final int _cursorIndexOfSettingsVirtualAgentProfileAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "session_settings_avatar");
          final int _cursorIndexOfSettingsContactSettingsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_status");
          final int _cursorIndexOfSettingsContactSettingsEmailLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_email_label");
          final int _cursorIndexOfSettingsContactSettingsEmailValue = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_email_value");
          final int _cursorIndexOfSettingsContactSettingsPhoneLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_phone_label");
          final int _cursorIndexOfSettingsContactSettingsPhoneValue = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_phone_value");
          final int _cursorIndexOfSettingsContactSettingsLinkLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_link_label");
          final int _cursorIndexOfSettingsContactSettingsLinkValue = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_link_value");
          final int _cursorIndexOfSettingsContactSettingsTextLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_text_label");
          final int _cursorIndexOfSettingsContactSettingsTextValue = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_text_value");
          // The support-queue and branding columns have short unprefixed names such as type,
          // status and display. Adding another column with one of these names would clash with
          // them.
          final int _cursorIndexOfSupportQueueType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSupportQueueActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfSupportQueueAverageWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "averageWaitTime");
          final int _cursorIndexOfSupportQueueSysId = CursorUtil.getColumnIndexOrThrow(_cursor, "sysId");
          final int _cursorIndexOfSupportQueueQueueAmbChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "queueAmbChannel");
          final int _cursorIndexOfBrandingSettingsVirtualAgentProfileAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfBrandingSettingsContactMenuSettingsDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
          final int _cursorIndexOfBrandingSettingsContactMenuSettingsContactMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "contactMenu");
          final int _cursorIndexOfBrandingSettingsContactSettingsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfBrandingSettingsContactSettingsEmailLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "email_label");
          final int _cursorIndexOfBrandingSettingsContactSettingsEmailValue = CursorUtil.getColumnIndexOrThrow(_cursor, "email_value");
          final int _cursorIndexOfBrandingSettingsContactSettingsPhoneLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_label");
          final int _cursorIndexOfBrandingSettingsContactSettingsPhoneValue = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_value");
          final int _cursorIndexOfBrandingSettingsContactSettingsLinkLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "link_label");
          final int _cursorIndexOfBrandingSettingsContactSettingsLinkValue = CursorUtil.getColumnIndexOrThrow(_cursor, "link_value");
          final int _cursorIndexOfBrandingSettingsContactSettingsTextLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "text_label");
          final int _cursorIndexOfBrandingSettingsContactSettingsTextValue = CursorUtil.getColumnIndexOrThrow(_cursor, "text_value");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesAgentBubbleBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_bubble_bg_color");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesAgentBubbleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_bubble_font_color");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesBotBubbleBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_bubble_bg_color");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesBotBubbleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_bubble_font_color");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesBubbleBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_bg_color");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesBubbleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_font_color");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesButtonBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "button_bg_color");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesCategoryBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "category_bg_color");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesCategoryFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "category_font_color");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesDisabledLinkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled_link_color");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesHeaderBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "header_bg_color");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesHeaderFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "header_font_color");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesHeaderLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "header_label");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesInputBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "input_bg_color");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesLinkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "link_color");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesLoadAnimationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "load_animation_color");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesMenuIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_icon_color");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesMenuTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_title");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesMsgDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_delay");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesNotificationBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_bg_color");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesNotificationTxtColor = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_txt_color");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesRequestorClientVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "requestor_client_version");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesSeperatorColor = CursorUtil.getColumnIndexOrThrow(_cursor, "seperator_color");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesSystemMessageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "system_message_color");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesTimestampColor = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp_color");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesTypePresenceDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "type_presence_delay");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesVaLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "va_logo");
          final int _cursorIndexOfBrandingSettingsBrandingPropertiesVaProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "va_profile");
          final int _cursorIndexOfContextualActionControlUiType = CursorUtil.getColumnIndexOrThrow(_cursor, "uiType");
          final int _cursorIndexOfContextualActionControlUiMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "uiMetadata");
          final StartSessionInformation _result;
          // moveToFirst returns false on an empty result, which leads to a null result; otherwise
          // only the first row is mapped.
          if (_cursor.moveToFirst()) {
            final String _tmpGuestSessionIdentifier;
            if (_cursor.isNull(_cursorIndexOfGuestSessionIdentifier)) {
              _tmpGuestSessionIdentifier = null;
            } else {
              _tmpGuestSessionIdentifier = _cursor.getString(_cursorIndexOfGuestSessionIdentifier);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpConsumerId;
            if (_cursor.isNull(_cursorIndexOfConsumerId)) {
              _tmpConsumerId = null;
            } else {
              _tmpConsumerId = _cursor.getString(_cursorIndexOfConsumerId);
            }
            final String _tmpConsumerAccountId;
            if (_cursor.isNull(_cursorIndexOfConsumerAccountId)) {
              _tmpConsumerAccountId = null;
            } else {
              _tmpConsumerAccountId = _cursor.getString(_cursorIndexOfConsumerAccountId);
            }
            final String _tmpConversationId;
            if (_cursor.isNull(_cursorIndexOfConversationId)) {
              _tmpConversationId = null;
            } else {
              _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            // Booleans come back from INTEGER: NULL gives null, 0 gives false, and any other
            // value, such as 1 or 5, gives true.
            final Boolean _tmpLiveAgentOnlyMode;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfLiveAgentOnlyMode)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfLiveAgentOnlyMode);
            }
            if (_tmp == null) {
              _tmpLiveAgentOnlyMode = null;
            } else {
              _tmpLiveAgentOnlyMode = _tmp != 0;
            }
            final int _tmpSingleton;
            // singleton is read into a primitive with no NULL check, matching the write side,
            // which always stores a value.
            _tmpSingleton = _cursor.getInt(_cursorIndexOfSingleton);
            final String _tmpCsrfToken;
            if (_cursor.isNull(_cursorIndexOfCsrfToken)) {
              _tmpCsrfToken = null;
            } else {
              _tmpCsrfToken = _cursor.getString(_cursorIndexOfCsrfToken);
            }
            final String _tmpLastReadMessageId;
            if (_cursor.isNull(_cursorIndexOfLastReadMessageId)) {
              _tmpLastReadMessageId = null;
            } else {
              _tmpLastReadMessageId = _cursor.getString(_cursorIndexOfLastReadMessageId);
            }
            final long _tmpSyncReadStatusFrequency;
            // Both long columns are read straight into primitives with no NULL branch, matching
            // the unconditional bindLong on write.
            _tmpSyncReadStatusFrequency = _cursor.getLong(_cursorIndexOfSyncReadStatusFrequency);
            final ModelType _tmpModelType;
            // The stored enum text goes directly to __ModelType_stringToEnum. "LLM" becomes
            // ModelType.LLM, while text other than the three known names throws
            // IllegalArgumentException and fails the whole emission.
            _tmpModelType = __ModelType_stringToEnum(_cursor.getString(_cursorIndexOfModelType));
            final long _tmpSnapScanTimeout;
            _tmpSnapScanTimeout = _cursor.getLong(_cursorIndexOfSnapScanTimeout);
            // SessionSettings is assembled from columns 15 to 27, from three scalars and two
            // optional sub-objects, before the constructor call further down.
            final SessionSettings _tmpSettings;
            final Boolean _tmpVoiceEnabled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSettingsVoiceEnabled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfSettingsVoiceEnabled);
            }
            if (_tmp_1 == null) {
              _tmpVoiceEnabled = null;
            } else {
              _tmpVoiceEnabled = _tmp_1 != 0;
            }
            final String _tmpTextDirection;
            if (_cursor.isNull(_cursorIndexOfSettingsTextDirection)) {
              _tmpTextDirection = null;
            } else {
              _tmpTextDirection = _cursor.getString(_cursorIndexOfSettingsTextDirection);
            }
            final Boolean _tmpLiveAgentEnabled;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSettingsLiveAgentEnabled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfSettingsLiveAgentEnabled);
            }
            if (_tmp_2 == null) {
              _tmpLiveAgentEnabled = null;
            } else {
              _tmpLiveAgentEnabled = _tmp_2 != 0;
            }
            // A VirtualAgentProfile is created exactly when session_settings_avatar holds a value;
            // NULL there leaves the settings without a profile object.
            final VirtualAgentProfile _tmpVirtualAgentProfile;
            if (!(_cursor.isNull(_cursorIndexOfSettingsVirtualAgentProfileAvatar))) {
              final String _tmpAvatar;
              if (_cursor.isNull(_cursorIndexOfSettingsVirtualAgentProfileAvatar)) {
                _tmpAvatar = null;
              } else {
                _tmpAvatar = _cursor.getString(_cursorIndexOfSettingsVirtualAgentProfileAvatar);
              }
              _tmpVirtualAgentProfile = new VirtualAgentProfile(_tmpAvatar);
            } else {
              _tmpVirtualAgentProfile = null;
            }
            final ContactSettings _tmpContactSettings;
            // ContactSettings is rebuilt only if at least one of its nine columns is non-null;
            // nine NULLs give null. For example, a stored status of 0 with every pair NULL yields
            // a ContactSettings with status false and four null fields.
            if (!(_cursor.isNull(_cursorIndexOfSettingsContactSettingsStatus) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsEmailLabel) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsEmailValue) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsPhoneLabel) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsPhoneValue) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsLinkLabel) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsLinkValue) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsTextLabel) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsTextValue))) {
              final Boolean _tmpStatus;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfSettingsContactSettingsStatus)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfSettingsContactSettingsStatus);
              }
              if (_tmp_3 == null) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _tmp_3 != 0;
              }
              final ContactSettingsField _tmpEmail;
              // A field pair is rebuilt when its label or its value is non-null. A stored label
              // with a NULL value gives ContactSettingsField(label, null), while two NULLs give no
              // field.
              if (!(_cursor.isNull(_cursorIndexOfSettingsContactSettingsEmailLabel) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsEmailValue))) {
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfSettingsContactSettingsEmailLabel)) {
                  _tmpLabel = null;
                } else {
                  _tmpLabel = _cursor.getString(_cursorIndexOfSettingsContactSettingsEmailLabel);
                }
                final String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfSettingsContactSettingsEmailValue)) {
                  _tmpValue = null;
                } else {
                  _tmpValue = _cursor.getString(_cursorIndexOfSettingsContactSettingsEmailValue);
                }
                _tmpEmail = new ContactSettingsField(_tmpLabel,_tmpValue);
              } else {
                _tmpEmail = null;
              }
              final ContactSettingsField _tmpPhone;
              // The phone, link and text pairs below apply the same either-column-non-null rule as
              // email, each to its own two columns.
              if (!(_cursor.isNull(_cursorIndexOfSettingsContactSettingsPhoneLabel) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsPhoneValue))) {
                final String _tmpLabel_1;
                if (_cursor.isNull(_cursorIndexOfSettingsContactSettingsPhoneLabel)) {
                  _tmpLabel_1 = null;
                } else {
                  _tmpLabel_1 = _cursor.getString(_cursorIndexOfSettingsContactSettingsPhoneLabel);
                }
                final String _tmpValue_1;
                if (_cursor.isNull(_cursorIndexOfSettingsContactSettingsPhoneValue)) {
                  _tmpValue_1 = null;
                } else {
                  _tmpValue_1 = _cursor.getString(_cursorIndexOfSettingsContactSettingsPhoneValue);
                }
                _tmpPhone = new ContactSettingsField(_tmpLabel_1,_tmpValue_1);
              } else {
                _tmpPhone = null;
              }
              final ContactSettingsField _tmpLink;
              if (!(_cursor.isNull(_cursorIndexOfSettingsContactSettingsLinkLabel) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsLinkValue))) {
                final String _tmpLabel_2;
                if (_cursor.isNull(_cursorIndexOfSettingsContactSettingsLinkLabel)) {
                  _tmpLabel_2 = null;
                } else {
                  _tmpLabel_2 = _cursor.getString(_cursorIndexOfSettingsContactSettingsLinkLabel);
                }
                final String _tmpValue_2;
                if (_cursor.isNull(_cursorIndexOfSettingsContactSettingsLinkValue)) {
                  _tmpValue_2 = null;
                } else {
                  _tmpValue_2 = _cursor.getString(_cursorIndexOfSettingsContactSettingsLinkValue);
                }
                _tmpLink = new ContactSettingsField(_tmpLabel_2,_tmpValue_2);
              } else {
                _tmpLink = null;
              }
              final ContactSettingsField _tmpText;
              if (!(_cursor.isNull(_cursorIndexOfSettingsContactSettingsTextLabel) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsTextValue))) {
                final String _tmpLabel_3;
                if (_cursor.isNull(_cursorIndexOfSettingsContactSettingsTextLabel)) {
                  _tmpLabel_3 = null;
                } else {
                  _tmpLabel_3 = _cursor.getString(_cursorIndexOfSettingsContactSettingsTextLabel);
                }
                final String _tmpValue_3;
                if (_cursor.isNull(_cursorIndexOfSettingsContactSettingsTextValue)) {
                  _tmpValue_3 = null;
                } else {
                  _tmpValue_3 = _cursor.getString(_cursorIndexOfSettingsContactSettingsTextValue);
                }
                _tmpText = new ContactSettingsField(_tmpLabel_3,_tmpValue_3);
              } else {
                _tmpText = null;
              }
              // Arguments follow the constructor order status, email, phone, link, text, which is
              // also the order of their columns.
              _tmpContactSettings = new ContactSettings(_tmpStatus,_tmpEmail,_tmpPhone,_tmpLink,_tmpText);
            } else {
              _tmpContactSettings = null;
            }
            // Built unconditionally: even when columns 15 to 27 are all NULL, the result carries a
            // SessionSettings whose fields are all null, not a null settings reference.
            _tmpSettings = new SessionSettings(_tmpVirtualAgentProfile,_tmpContactSettings,_tmpVoiceEnabled,_tmpTextDirection,_tmpLiveAgentEnabled);
            final SupportQueue _tmpSupportQueue;
            // SupportQueue is rebuilt when any of its five columns is non-null. For example, only
            // a stored sysId yields a queue whose other four fields are null.
            if (!(_cursor.isNull(_cursorIndexOfSupportQueueType) && _cursor.isNull(_cursorIndexOfSupportQueueActive) && _cursor.isNull(_cursorIndexOfSupportQueueAverageWaitTime) && _cursor.isNull(_cursorIndexOfSupportQueueSysId) && _cursor.isNull(_cursorIndexOfSupportQueueQueueAmbChannel))) {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfSupportQueueType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfSupportQueueType);
              }
              final Boolean _tmpActive;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfSupportQueueActive)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfSupportQueueActive);
              }
              if (_tmp_4 == null) {
                _tmpActive = null;
              } else {
                _tmpActive = _tmp_4 != 0;
              }
              final String _tmpAverageWaitTime;
              if (_cursor.isNull(_cursorIndexOfSupportQueueAverageWaitTime)) {
                _tmpAverageWaitTime = null;
              } else {
                _tmpAverageWaitTime = _cursor.getString(_cursorIndexOfSupportQueueAverageWaitTime);
              }
              final String _tmpSysId;
              if (_cursor.isNull(_cursorIndexOfSupportQueueSysId)) {
                _tmpSysId = null;
              } else {
                _tmpSysId = _cursor.getString(_cursorIndexOfSupportQueueSysId);
              }
              final String _tmpQueueAmbChannel;
              if (_cursor.isNull(_cursorIndexOfSupportQueueQueueAmbChannel)) {
                _tmpQueueAmbChannel = null;
              } else {
                _tmpQueueAmbChannel = _cursor.getString(_cursorIndexOfSupportQueueQueueAmbChannel);
              }
              // Constructor order type, active, averageWaitTime, sysId, queueAmbChannel matches
              // columns 28 to 32.
              _tmpSupportQueue = new SupportQueue(_tmpType,_tmpActive,_tmpAverageWaitTime,_tmpSysId,_tmpQueueAmbChannel);
            } else {
              _tmpSupportQueue = null;
            }
            final BrandingSettingsContainer _tmpBrandingSettings;
            // The branding container is rebuilt if any of its 41 columns, 33 through 73, is
            // non-null. Each of its four parts then applies the same rule to its own columns, so a
            // container can come back with some parts null and others filled.
            if (!(_cursor.isNull(_cursorIndexOfBrandingSettingsVirtualAgentProfileAvatar) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactMenuSettingsDisplay) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactMenuSettingsContactMenu) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsStatus) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsEmailLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsEmailValue) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsPhoneLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsPhoneValue) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsLinkLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsLinkValue) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsTextLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsTextValue) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesAgentBubbleBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesAgentBubbleFontColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBotBubbleBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBotBubbleFontColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBubbleBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBubbleFontColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesButtonBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesCategoryBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesCategoryFontColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesDisabledLinkColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderFontColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesInputBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesLinkColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesLoadAnimationColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesMenuIconColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesMenuTitle) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesMsgDelay) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesNotificationBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesNotificationTxtColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesRequestorClientVersion) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesSeperatorColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesSystemMessageColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesTimestampColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesTypePresenceDelay) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesVaLogo) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesVaProfile))) {
              final VirtualAgentProfile _tmpVirtualAgentProfile_1;
              if (!(_cursor.isNull(_cursorIndexOfBrandingSettingsVirtualAgentProfileAvatar))) {
                final String _tmpAvatar_1;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsVirtualAgentProfileAvatar)) {
                  _tmpAvatar_1 = null;
                } else {
                  _tmpAvatar_1 = _cursor.getString(_cursorIndexOfBrandingSettingsVirtualAgentProfileAvatar);
                }
                _tmpVirtualAgentProfile_1 = new VirtualAgentProfile(_tmpAvatar_1);
              } else {
                _tmpVirtualAgentProfile_1 = null;
              }
              final ContactMenuSettings _tmpContactMenuSettings;
              // ContactMenuSettings exists when display or contactMenu is non-null. The list text
              // is passed to the converter even when it is NULL, so Converters decides what a null
              // list column becomes.
              if (!(_cursor.isNull(_cursorIndexOfBrandingSettingsContactMenuSettingsDisplay) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactMenuSettingsContactMenu))) {
                final Boolean _tmpDisplay;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsContactMenuSettingsDisplay)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getInt(_cursorIndexOfBrandingSettingsContactMenuSettingsDisplay);
                }
                if (_tmp_5 == null) {
                  _tmpDisplay = null;
                } else {
                  _tmpDisplay = _tmp_5 != 0;
                }
                final List<ContactMenuSettingsItem> _tmpContactMenu;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsContactMenuSettingsContactMenu)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfBrandingSettingsContactMenuSettingsContactMenu);
                }
                _tmpContactMenu = __converters.convertStringToContactMenuSettingsItemList(_tmp_6);
                _tmpContactMenuSettings = new ContactMenuSettings(_tmpDisplay,_tmpContactMenu);
              } else {
                _tmpContactMenuSettings = null;
              }
              final ContactSettings _tmpContactSettings_1;
              // Same nine-column rule as the session ContactSettings, applied here to the
              // unprefixed columns status through text_value.
              if (!(_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsStatus) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsEmailLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsEmailValue) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsPhoneLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsPhoneValue) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsLinkLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsLinkValue) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsTextLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsTextValue))) {
                final Boolean _tmpStatus_1;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsStatus)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getInt(_cursorIndexOfBrandingSettingsContactSettingsStatus);
                }
                if (_tmp_7 == null) {
                  _tmpStatus_1 = null;
                } else {
                  _tmpStatus_1 = _tmp_7 != 0;
                }
                final ContactSettingsField _tmpEmail_1;
                if (!(_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsEmailLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsEmailValue))) {
                  final String _tmpLabel_4;
                  if (_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsEmailLabel)) {
                    _tmpLabel_4 = null;
                  } else {
                    _tmpLabel_4 = _cursor.getString(_cursorIndexOfBrandingSettingsContactSettingsEmailLabel);
                  }
                  final String _tmpValue_4;
                  if (_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsEmailValue)) {
                    _tmpValue_4 = null;
                  } else {
                    _tmpValue_4 = _cursor.getString(_cursorIndexOfBrandingSettingsContactSettingsEmailValue);
                  }
                  _tmpEmail_1 = new ContactSettingsField(_tmpLabel_4,_tmpValue_4);
                } else {
                  _tmpEmail_1 = null;
                }
                final ContactSettingsField _tmpPhone_1;
                if (!(_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsPhoneLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsPhoneValue))) {
                  final String _tmpLabel_5;
                  if (_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsPhoneLabel)) {
                    _tmpLabel_5 = null;
                  } else {
                    _tmpLabel_5 = _cursor.getString(_cursorIndexOfBrandingSettingsContactSettingsPhoneLabel);
                  }
                  final String _tmpValue_5;
                  if (_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsPhoneValue)) {
                    _tmpValue_5 = null;
                  } else {
                    _tmpValue_5 = _cursor.getString(_cursorIndexOfBrandingSettingsContactSettingsPhoneValue);
                  }
                  _tmpPhone_1 = new ContactSettingsField(_tmpLabel_5,_tmpValue_5);
                } else {
                  _tmpPhone_1 = null;
                }
                final ContactSettingsField _tmpLink_1;
                if (!(_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsLinkLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsLinkValue))) {
                  final String _tmpLabel_6;
                  if (_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsLinkLabel)) {
                    _tmpLabel_6 = null;
                  } else {
                    _tmpLabel_6 = _cursor.getString(_cursorIndexOfBrandingSettingsContactSettingsLinkLabel);
                  }
                  final String _tmpValue_6;
                  if (_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsLinkValue)) {
                    _tmpValue_6 = null;
                  } else {
                    _tmpValue_6 = _cursor.getString(_cursorIndexOfBrandingSettingsContactSettingsLinkValue);
                  }
                  _tmpLink_1 = new ContactSettingsField(_tmpLabel_6,_tmpValue_6);
                } else {
                  _tmpLink_1 = null;
                }
                final ContactSettingsField _tmpText_1;
                if (!(_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsTextLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsTextValue))) {
                  final String _tmpLabel_7;
                  if (_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsTextLabel)) {
                    _tmpLabel_7 = null;
                  } else {
                    _tmpLabel_7 = _cursor.getString(_cursorIndexOfBrandingSettingsContactSettingsTextLabel);
                  }
                  final String _tmpValue_7;
                  if (_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsTextValue)) {
                    _tmpValue_7 = null;
                  } else {
                    _tmpValue_7 = _cursor.getString(_cursorIndexOfBrandingSettingsContactSettingsTextValue);
                  }
                  _tmpText_1 = new ContactSettingsField(_tmpLabel_7,_tmpValue_7);
                } else {
                  _tmpText_1 = null;
                }
                _tmpContactSettings_1 = new ContactSettings(_tmpStatus_1,_tmpEmail_1,_tmpPhone_1,_tmpLink_1,_tmpText_1);
              } else {
                _tmpContactSettings_1 = null;
              }
              final BrandingProperties _tmpBrandingProperties;
              // BrandingProperties is built when any of its 29 text columns is non-null. Each
              // value is copied as stored, and a NULL column becomes null in the object.
              if (!(_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesAgentBubbleBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesAgentBubbleFontColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBotBubbleBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBotBubbleFontColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBubbleBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBubbleFontColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesButtonBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesCategoryBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesCategoryFontColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesDisabledLinkColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderFontColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesInputBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesLinkColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesLoadAnimationColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesMenuIconColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesMenuTitle) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesMsgDelay) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesNotificationBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesNotificationTxtColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesRequestorClientVersion) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesSeperatorColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesSystemMessageColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesTimestampColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesTypePresenceDelay) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesVaLogo) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesVaProfile))) {
                final String _tmpAgent_bubble_bg_color;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesAgentBubbleBgColor)) {
                  _tmpAgent_bubble_bg_color = null;
                } else {
                  _tmpAgent_bubble_bg_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesAgentBubbleBgColor);
                }
                final String _tmpAgent_bubble_font_color;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesAgentBubbleFontColor)) {
                  _tmpAgent_bubble_font_color = null;
                } else {
                  _tmpAgent_bubble_font_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesAgentBubbleFontColor);
                }
                final String _tmpBg_color;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBgColor)) {
                  _tmpBg_color = null;
                } else {
                  _tmpBg_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesBgColor);
                }
                final String _tmpBot_bubble_bg_color;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBotBubbleBgColor)) {
                  _tmpBot_bubble_bg_color = null;
                } else {
                  _tmpBot_bubble_bg_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesBotBubbleBgColor);
                }
                final String _tmpBot_bubble_font_color;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBotBubbleFontColor)) {
                  _tmpBot_bubble_font_color = null;
                } else {
                  _tmpBot_bubble_font_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesBotBubbleFontColor);
                }
                final String _tmpBubble_bg_color;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBubbleBgColor)) {
                  _tmpBubble_bg_color = null;
                } else {
                  _tmpBubble_bg_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesBubbleBgColor);
                }
                final String _tmpBubble_font_color;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBubbleFontColor)) {
                  _tmpBubble_font_color = null;
                } else {
                  _tmpBubble_font_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesBubbleFontColor);
                }
                final String _tmpButton_bg_color;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesButtonBgColor)) {
                  _tmpButton_bg_color = null;
                } else {
                  _tmpButton_bg_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesButtonBgColor);
                }
                final String _tmpCategory_bg_color;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesCategoryBgColor)) {
                  _tmpCategory_bg_color = null;
                } else {
                  _tmpCategory_bg_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesCategoryBgColor);
                }
                final String _tmpCategory_font_color;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesCategoryFontColor)) {
                  _tmpCategory_font_color = null;
                } else {
                  _tmpCategory_font_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesCategoryFontColor);
                }
                final String _tmpDisabled_link_color;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesDisabledLinkColor)) {
                  _tmpDisabled_link_color = null;
                } else {
                  _tmpDisabled_link_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesDisabledLinkColor);
                }
                final String _tmpHeader_bg_color;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderBgColor)) {
                  _tmpHeader_bg_color = null;
                } else {
                  _tmpHeader_bg_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderBgColor);
                }
                final String _tmpHeader_font_color;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderFontColor)) {
                  _tmpHeader_font_color = null;
                } else {
                  _tmpHeader_font_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderFontColor);
                }
                final String _tmpHeader_label;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderLabel)) {
                  _tmpHeader_label = null;
                } else {
                  _tmpHeader_label = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderLabel);
                }
                final String _tmpInput_bg_color;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesInputBgColor)) {
                  _tmpInput_bg_color = null;
                } else {
                  _tmpInput_bg_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesInputBgColor);
                }
                final String _tmpLink_color;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesLinkColor)) {
                  _tmpLink_color = null;
                } else {
                  _tmpLink_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesLinkColor);
                }
                final String _tmpLoad_animation_color;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesLoadAnimationColor)) {
                  _tmpLoad_animation_color = null;
                } else {
                  _tmpLoad_animation_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesLoadAnimationColor);
                }
                final String _tmpMenu_icon_color;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesMenuIconColor)) {
                  _tmpMenu_icon_color = null;
                } else {
                  _tmpMenu_icon_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesMenuIconColor);
                }
                final String _tmpMenu_title;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesMenuTitle)) {
                  _tmpMenu_title = null;
                } else {
                  _tmpMenu_title = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesMenuTitle);
                }
                final String _tmpMsg_delay;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesMsgDelay)) {
                  _tmpMsg_delay = null;
                } else {
                  _tmpMsg_delay = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesMsgDelay);
                }
                final String _tmpNotification_bg_color;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesNotificationBgColor)) {
                  _tmpNotification_bg_color = null;
                } else {
                  _tmpNotification_bg_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesNotificationBgColor);
                }
                final String _tmpNotification_txt_color;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesNotificationTxtColor)) {
                  _tmpNotification_txt_color = null;
                } else {
                  _tmpNotification_txt_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesNotificationTxtColor);
                }
                final String _tmpRequestor_client_version;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesRequestorClientVersion)) {
                  _tmpRequestor_client_version = null;
                } else {
                  _tmpRequestor_client_version = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesRequestorClientVersion);
                }
                final String _tmpSeperator_color;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesSeperatorColor)) {
                  _tmpSeperator_color = null;
                } else {
                  _tmpSeperator_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesSeperatorColor);
                }
                final String _tmpSystem_message_color;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesSystemMessageColor)) {
                  _tmpSystem_message_color = null;
                } else {
                  _tmpSystem_message_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesSystemMessageColor);
                }
                final String _tmpTimestamp_color;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesTimestampColor)) {
                  _tmpTimestamp_color = null;
                } else {
                  _tmpTimestamp_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesTimestampColor);
                }
                final String _tmpType_presence_delay;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesTypePresenceDelay)) {
                  _tmpType_presence_delay = null;
                } else {
                  _tmpType_presence_delay = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesTypePresenceDelay);
                }
                final String _tmpVa_logo;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesVaLogo)) {
                  _tmpVa_logo = null;
                } else {
                  _tmpVa_logo = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesVaLogo);
                }
                final String _tmpVa_profile;
                if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesVaProfile)) {
                  _tmpVa_profile = null;
                } else {
                  _tmpVa_profile = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesVaProfile);
                }
                // Arguments follow column order 45 to 73. Because every one is a String, swapping
                // two of them here would compile and run while silently placing values in the
                // wrong properties.
                _tmpBrandingProperties = new BrandingProperties(_tmpAgent_bubble_bg_color,_tmpAgent_bubble_font_color,_tmpBg_color,_tmpBot_bubble_bg_color,_tmpBot_bubble_font_color,_tmpBubble_bg_color,_tmpBubble_font_color,_tmpButton_bg_color,_tmpCategory_bg_color,_tmpCategory_font_color,_tmpDisabled_link_color,_tmpHeader_bg_color,_tmpHeader_font_color,_tmpHeader_label,_tmpInput_bg_color,_tmpLink_color,_tmpLoad_animation_color,_tmpMenu_icon_color,_tmpMenu_title,_tmpMsg_delay,_tmpNotification_bg_color,_tmpNotification_txt_color,_tmpRequestor_client_version,_tmpSeperator_color,_tmpSystem_message_color,_tmpTimestamp_color,_tmpType_presence_delay,_tmpVa_logo,_tmpVa_profile);
              } else {
                _tmpBrandingProperties = null;
              }
              // The container is built from the profile, menu settings, contact settings and
              // properties, any of which may be null.
              _tmpBrandingSettings = new BrandingSettingsContainer(_tmpVirtualAgentProfile_1,_tmpContactMenuSettings,_tmpContactSettings_1,_tmpBrandingProperties);
            } else {
              _tmpBrandingSettings = null;
            }
            final ContextualActionControl _tmpContextualActionControl;
            // The action control exists when uiType or uiMetadata is non-null. The metadata text,
            // or null, is handed to convertStringToUiMetadata.
            if (!(_cursor.isNull(_cursorIndexOfContextualActionControlUiType) && _cursor.isNull(_cursorIndexOfContextualActionControlUiMetadata))) {
              final String _tmpUiType;
              if (_cursor.isNull(_cursorIndexOfContextualActionControlUiType)) {
                _tmpUiType = null;
              } else {
                _tmpUiType = _cursor.getString(_cursorIndexOfContextualActionControlUiType);
              }
              final UiMetadata _tmpUiMetadata;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfContextualActionControlUiMetadata)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfContextualActionControlUiMetadata);
              }
              _tmpUiMetadata = __converters.convertStringToUiMetadata(_tmp_8);
              _tmpContextualActionControl = new ContextualActionControl(_tmpUiType,_tmpUiMetadata);
            } else {
              _tmpContextualActionControl = null;
            }
            // Final assembly. The constructor order differs from column order: settings, queue,
            // liveAgentOnlyMode, branding and action control come before singleton. Arguments must
            // therefore be matched by name, not by column position.
            _result = new StartSessionInformation(_tmpGuestSessionIdentifier,_tmpSessionId,_tmpConsumerId,_tmpConsumerAccountId,_tmpConversationId,_tmpChannelId,_tmpTaskId,_tmpSettings,_tmpSupportQueue,_tmpLiveAgentOnlyMode,_tmpBrandingSettings,_tmpContextualActionControl,_tmpSingleton,_tmpCsrfToken,_tmpLastReadMessageId,_tmpSyncReadStatusFrequency,_tmpModelType,_tmpSnapScanTimeout);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, while the query object stays acquired for the
          // next run.
          _cursor.close();
        }
      }

      // Returns the acquired query object to Room only when this callable is garbage-collected, so
      // its lifetime follows the callable rather than any single read.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Synchronous, one-shot version of the flowable read with the same mapping. It blocks the
  // calling thread and returns null when the table has no rows.
  @Override
  public StartSessionInformation get() {
    final String _sql = "SELECT * FROM StartSessionInformation LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments mean, as in getFlowable, no cursor copy and no cancellation
    // signal. The query runs outside any explicit transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same by-name column lookup as the flowable path. Both readers must stay in step with the
      // column list in the insert and update SQL, or this throws at run time.
      final int _cursorIndexOfGuestSessionIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "guestSessionIdentifier");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfConsumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerId");
      final int _cursorIndexOfConsumerAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerAccountId");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfLiveAgentOnlyMode = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAgentOnlyMode");
      final int _cursorIndexOfSingleton = CursorUtil.getColumnIndexOrThrow(_cursor, "singleton");
      final int _cursorIndexOfCsrfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "csrfToken");
      final int _cursorIndexOfLastReadMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadMessageId");
      final int _cursorIndexOfSyncReadStatusFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "syncReadStatusFrequency");
      final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
      final int _cursorIndexOfSnapScanTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "snapScanTimeout");
      final int _cursorIndexOfSettingsVoiceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceEnabled");
      final int _cursorIndexOfSettingsTextDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "textDirection");
      final int _cursorIndexOfSettingsLiveAgentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAgentEnabled");
      final int _cursorIndexOfSettingsVirtualAgentProfileAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "session_settings_avatar");
      final int _cursorIndexOfSettingsContactSettingsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_status");
      final int _cursorIndexOfSettingsContactSettingsEmailLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_email_label");
      final int _cursorIndexOfSettingsContactSettingsEmailValue = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_email_value");
      final int _cursorIndexOfSettingsContactSettingsPhoneLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_phone_label");
      final int _cursorIndexOfSettingsContactSettingsPhoneValue = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_phone_value");
      final int _cursorIndexOfSettingsContactSettingsLinkLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_link_label");
      final int _cursorIndexOfSettingsContactSettingsLinkValue = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_link_value");
      final int _cursorIndexOfSettingsContactSettingsTextLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_text_label");
      final int _cursorIndexOfSettingsContactSettingsTextValue = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_text_value");
      final int _cursorIndexOfSupportQueueType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSupportQueueActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfSupportQueueAverageWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "averageWaitTime");
      final int _cursorIndexOfSupportQueueSysId = CursorUtil.getColumnIndexOrThrow(_cursor, "sysId");
      final int _cursorIndexOfSupportQueueQueueAmbChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "queueAmbChannel");
      final int _cursorIndexOfBrandingSettingsVirtualAgentProfileAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfBrandingSettingsContactMenuSettingsDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
      final int _cursorIndexOfBrandingSettingsContactMenuSettingsContactMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "contactMenu");
      final int _cursorIndexOfBrandingSettingsContactSettingsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBrandingSettingsContactSettingsEmailLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "email_label");
      final int _cursorIndexOfBrandingSettingsContactSettingsEmailValue = CursorUtil.getColumnIndexOrThrow(_cursor, "email_value");
      final int _cursorIndexOfBrandingSettingsContactSettingsPhoneLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_label");
      final int _cursorIndexOfBrandingSettingsContactSettingsPhoneValue = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_value");
      final int _cursorIndexOfBrandingSettingsContactSettingsLinkLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "link_label");
      final int _cursorIndexOfBrandingSettingsContactSettingsLinkValue = CursorUtil.getColumnIndexOrThrow(_cursor, "link_value");
      final int _cursorIndexOfBrandingSettingsContactSettingsTextLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "text_label");
      final int _cursorIndexOfBrandingSettingsContactSettingsTextValue = CursorUtil.getColumnIndexOrThrow(_cursor, "text_value");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesAgentBubbleBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_bubble_bg_color");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesAgentBubbleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_bubble_font_color");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesBotBubbleBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_bubble_bg_color");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesBotBubbleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_bubble_font_color");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesBubbleBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_bg_color");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesBubbleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_font_color");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesButtonBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "button_bg_color");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesCategoryBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "category_bg_color");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesCategoryFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "category_font_color");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesDisabledLinkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled_link_color");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesHeaderBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "header_bg_color");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesHeaderFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "header_font_color");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesHeaderLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "header_label");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesInputBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "input_bg_color");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesLinkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "link_color");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesLoadAnimationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "load_animation_color");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesMenuIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_icon_color");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesMenuTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_title");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesMsgDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_delay");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesNotificationBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_bg_color");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesNotificationTxtColor = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_txt_color");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesRequestorClientVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "requestor_client_version");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesSeperatorColor = CursorUtil.getColumnIndexOrThrow(_cursor, "seperator_color");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesSystemMessageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "system_message_color");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesTimestampColor = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp_color");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesTypePresenceDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "type_presence_delay");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesVaLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "va_logo");
      final int _cursorIndexOfBrandingSettingsBrandingPropertiesVaProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "va_profile");
      final int _cursorIndexOfContextualActionControlUiType = CursorUtil.getColumnIndexOrThrow(_cursor, "uiType");
      final int _cursorIndexOfContextualActionControlUiMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "uiMetadata");
      final StartSessionInformation _result;
      // An empty table leaves the cursor with no first row, so this method returns null instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpGuestSessionIdentifier;
        if (_cursor.isNull(_cursorIndexOfGuestSessionIdentifier)) {
          _tmpGuestSessionIdentifier = null;
        } else {
          _tmpGuestSessionIdentifier = _cursor.getString(_cursorIndexOfGuestSessionIdentifier);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpConsumerId;
        if (_cursor.isNull(_cursorIndexOfConsumerId)) {
          _tmpConsumerId = null;
        } else {
          _tmpConsumerId = _cursor.getString(_cursorIndexOfConsumerId);
        }
        final String _tmpConsumerAccountId;
        if (_cursor.isNull(_cursorIndexOfConsumerAccountId)) {
          _tmpConsumerAccountId = null;
        } else {
          _tmpConsumerAccountId = _cursor.getString(_cursorIndexOfConsumerAccountId);
        }
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        // For example, a stored liveAgentOnlyMode of 1 becomes Boolean.TRUE, 0 becomes FALSE and
        // NULL stays null.
        final Boolean _tmpLiveAgentOnlyMode;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfLiveAgentOnlyMode)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfLiveAgentOnlyMode);
        }
        if (_tmp == null) {
          _tmpLiveAgentOnlyMode = null;
        } else {
          _tmpLiveAgentOnlyMode = _tmp != 0;
        }
        final int _tmpSingleton;
        _tmpSingleton = _cursor.getInt(_cursorIndexOfSingleton);
        final String _tmpCsrfToken;
        if (_cursor.isNull(_cursorIndexOfCsrfToken)) {
          _tmpCsrfToken = null;
        } else {
          _tmpCsrfToken = _cursor.getString(_cursorIndexOfCsrfToken);
        }
        final String _tmpLastReadMessageId;
        if (_cursor.isNull(_cursorIndexOfLastReadMessageId)) {
          _tmpLastReadMessageId = null;
        } else {
          _tmpLastReadMessageId = _cursor.getString(_cursorIndexOfLastReadMessageId);
        }
        final long _tmpSyncReadStatusFrequency;
        _tmpSyncReadStatusFrequency = _cursor.getLong(_cursorIndexOfSyncReadStatusFrequency);
        final ModelType _tmpModelType;
        // An unknown stored string such as "OTHER" makes the helper throw
        // IllegalArgumentException. The finally block still closes the cursor and releases the
        // query.
        _tmpModelType = __ModelType_stringToEnum(_cursor.getString(_cursorIndexOfModelType));
        final long _tmpSnapScanTimeout;
        _tmpSnapScanTimeout = _cursor.getLong(_cursorIndexOfSnapScanTimeout);
        final SessionSettings _tmpSettings;
        final Boolean _tmpVoiceEnabled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSettingsVoiceEnabled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfSettingsVoiceEnabled);
        }
        if (_tmp_1 == null) {
          _tmpVoiceEnabled = null;
        } else {
          _tmpVoiceEnabled = _tmp_1 != 0;
        }
        final String _tmpTextDirection;
        if (_cursor.isNull(_cursorIndexOfSettingsTextDirection)) {
          _tmpTextDirection = null;
        } else {
          _tmpTextDirection = _cursor.getString(_cursorIndexOfSettingsTextDirection);
        }
        final Boolean _tmpLiveAgentEnabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSettingsLiveAgentEnabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfSettingsLiveAgentEnabled);
        }
        if (_tmp_2 == null) {
          _tmpLiveAgentEnabled = null;
        } else {
          _tmpLiveAgentEnabled = _tmp_2 != 0;
        }
        final VirtualAgentProfile _tmpVirtualAgentProfile;
        // The settings avatar decides on its own whether a profile exists; no other column affects
        // it.
        if (!(_cursor.isNull(_cursorIndexOfSettingsVirtualAgentProfileAvatar))) {
          final String _tmpAvatar;
          if (_cursor.isNull(_cursorIndexOfSettingsVirtualAgentProfileAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _cursor.getString(_cursorIndexOfSettingsVirtualAgentProfileAvatar);
          }
          _tmpVirtualAgentProfile = new VirtualAgentProfile(_tmpAvatar);
        } else {
          _tmpVirtualAgentProfile = null;
        }
        final ContactSettings _tmpContactSettings;
        // Checks all nine session contact columns, 19 to 27. If only contact_settings_text_value
        // holds data, a ContactSettings is still returned, with a text field and everything else
        // null.
        if (!(_cursor.isNull(_cursorIndexOfSettingsContactSettingsStatus) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsEmailLabel) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsEmailValue) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsPhoneLabel) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsPhoneValue) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsLinkLabel) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsLinkValue) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsTextLabel) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsTextValue))) {
          final Boolean _tmpStatus;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfSettingsContactSettingsStatus)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfSettingsContactSettingsStatus);
          }
          if (_tmp_3 == null) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _tmp_3 != 0;
          }
          final ContactSettingsField _tmpEmail;
          if (!(_cursor.isNull(_cursorIndexOfSettingsContactSettingsEmailLabel) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsEmailValue))) {
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfSettingsContactSettingsEmailLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfSettingsContactSettingsEmailLabel);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfSettingsContactSettingsEmailValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfSettingsContactSettingsEmailValue);
            }
            _tmpEmail = new ContactSettingsField(_tmpLabel,_tmpValue);
          } else {
            _tmpEmail = null;
          }
          final ContactSettingsField _tmpPhone;
          if (!(_cursor.isNull(_cursorIndexOfSettingsContactSettingsPhoneLabel) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsPhoneValue))) {
            final String _tmpLabel_1;
            if (_cursor.isNull(_cursorIndexOfSettingsContactSettingsPhoneLabel)) {
              _tmpLabel_1 = null;
            } else {
              _tmpLabel_1 = _cursor.getString(_cursorIndexOfSettingsContactSettingsPhoneLabel);
            }
            final String _tmpValue_1;
            if (_cursor.isNull(_cursorIndexOfSettingsContactSettingsPhoneValue)) {
              _tmpValue_1 = null;
            } else {
              _tmpValue_1 = _cursor.getString(_cursorIndexOfSettingsContactSettingsPhoneValue);
            }
            _tmpPhone = new ContactSettingsField(_tmpLabel_1,_tmpValue_1);
          } else {
            _tmpPhone = null;
          }
          final ContactSettingsField _tmpLink;
          if (!(_cursor.isNull(_cursorIndexOfSettingsContactSettingsLinkLabel) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsLinkValue))) {
            final String _tmpLabel_2;
            if (_cursor.isNull(_cursorIndexOfSettingsContactSettingsLinkLabel)) {
              _tmpLabel_2 = null;
            } else {
              _tmpLabel_2 = _cursor.getString(_cursorIndexOfSettingsContactSettingsLinkLabel);
            }
            final String _tmpValue_2;
            if (_cursor.isNull(_cursorIndexOfSettingsContactSettingsLinkValue)) {
              _tmpValue_2 = null;
            } else {
              _tmpValue_2 = _cursor.getString(_cursorIndexOfSettingsContactSettingsLinkValue);
            }
            _tmpLink = new ContactSettingsField(_tmpLabel_2,_tmpValue_2);
          } else {
            _tmpLink = null;
          }
          final ContactSettingsField _tmpText;
          if (!(_cursor.isNull(_cursorIndexOfSettingsContactSettingsTextLabel) && _cursor.isNull(_cursorIndexOfSettingsContactSettingsTextValue))) {
            final String _tmpLabel_3;
            if (_cursor.isNull(_cursorIndexOfSettingsContactSettingsTextLabel)) {
              _tmpLabel_3 = null;
            } else {
              _tmpLabel_3 = _cursor.getString(_cursorIndexOfSettingsContactSettingsTextLabel);
            }
            final String _tmpValue_3;
            if (_cursor.isNull(_cursorIndexOfSettingsContactSettingsTextValue)) {
              _tmpValue_3 = null;
            } else {
              _tmpValue_3 = _cursor.getString(_cursorIndexOfSettingsContactSettingsTextValue);
            }
            _tmpText = new ContactSettingsField(_tmpLabel_3,_tmpValue_3);
          } else {
            _tmpText = null;
          }
          _tmpContactSettings = new ContactSettings(_tmpStatus,_tmpEmail,_tmpPhone,_tmpLink,_tmpText);
        } else {
          _tmpContactSettings = null;
        }
        // As in the flowable path, SessionSettings is always constructed here, whatever its
        // columns contain.
        _tmpSettings = new SessionSettings(_tmpVirtualAgentProfile,_tmpContactSettings,_tmpVoiceEnabled,_tmpTextDirection,_tmpLiveAgentEnabled);
        final SupportQueue _tmpSupportQueue;
        // Five NULL queue columns give a null SupportQueue, so a queue written as null reads back
        // as null.
        if (!(_cursor.isNull(_cursorIndexOfSupportQueueType) && _cursor.isNull(_cursorIndexOfSupportQueueActive) && _cursor.isNull(_cursorIndexOfSupportQueueAverageWaitTime) && _cursor.isNull(_cursorIndexOfSupportQueueSysId) && _cursor.isNull(_cursorIndexOfSupportQueueQueueAmbChannel))) {
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfSupportQueueType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfSupportQueueType);
          }
          final Boolean _tmpActive;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfSupportQueueActive)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfSupportQueueActive);
          }
          if (_tmp_4 == null) {
            _tmpActive = null;
          } else {
            _tmpActive = _tmp_4 != 0;
          }
          final String _tmpAverageWaitTime;
          if (_cursor.isNull(_cursorIndexOfSupportQueueAverageWaitTime)) {
            _tmpAverageWaitTime = null;
          } else {
            _tmpAverageWaitTime = _cursor.getString(_cursorIndexOfSupportQueueAverageWaitTime);
          }
          final String _tmpSysId;
          if (_cursor.isNull(_cursorIndexOfSupportQueueSysId)) {
            _tmpSysId = null;
          } else {
            _tmpSysId = _cursor.getString(_cursorIndexOfSupportQueueSysId);
          }
          final String _tmpQueueAmbChannel;
          if (_cursor.isNull(_cursorIndexOfSupportQueueQueueAmbChannel)) {
            _tmpQueueAmbChannel = null;
          } else {
            _tmpQueueAmbChannel = _cursor.getString(_cursorIndexOfSupportQueueQueueAmbChannel);
          }
          _tmpSupportQueue = new SupportQueue(_tmpType,_tmpActive,_tmpAverageWaitTime,_tmpSysId,_tmpQueueAmbChannel);
        } else {
          _tmpSupportQueue = null;
        }
        final BrandingSettingsContainer _tmpBrandingSettings;
        // If all 41 branding columns are NULL the container is null; a single non-null column,
        // such as bg_color, is enough to build it.
        if (!(_cursor.isNull(_cursorIndexOfBrandingSettingsVirtualAgentProfileAvatar) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactMenuSettingsDisplay) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactMenuSettingsContactMenu) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsStatus) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsEmailLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsEmailValue) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsPhoneLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsPhoneValue) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsLinkLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsLinkValue) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsTextLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsTextValue) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesAgentBubbleBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesAgentBubbleFontColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBotBubbleBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBotBubbleFontColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBubbleBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBubbleFontColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesButtonBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesCategoryBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesCategoryFontColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesDisabledLinkColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderFontColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesInputBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesLinkColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesLoadAnimationColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesMenuIconColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesMenuTitle) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesMsgDelay) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesNotificationBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesNotificationTxtColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesRequestorClientVersion) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesSeperatorColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesSystemMessageColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesTimestampColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesTypePresenceDelay) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesVaLogo) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesVaProfile))) {
          final VirtualAgentProfile _tmpVirtualAgentProfile_1;
          if (!(_cursor.isNull(_cursorIndexOfBrandingSettingsVirtualAgentProfileAvatar))) {
            final String _tmpAvatar_1;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsVirtualAgentProfileAvatar)) {
              _tmpAvatar_1 = null;
            } else {
              _tmpAvatar_1 = _cursor.getString(_cursorIndexOfBrandingSettingsVirtualAgentProfileAvatar);
            }
            _tmpVirtualAgentProfile_1 = new VirtualAgentProfile(_tmpAvatar_1);
          } else {
            _tmpVirtualAgentProfile_1 = null;
          }
          final ContactMenuSettings _tmpContactMenuSettings;
          // Either display or the contactMenu text is enough to build the menu settings; the other
          // part may then be null or whatever the converter returns for null.
          if (!(_cursor.isNull(_cursorIndexOfBrandingSettingsContactMenuSettingsDisplay) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactMenuSettingsContactMenu))) {
            final Boolean _tmpDisplay;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsContactMenuSettingsDisplay)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfBrandingSettingsContactMenuSettingsDisplay);
            }
            if (_tmp_5 == null) {
              _tmpDisplay = null;
            } else {
              _tmpDisplay = _tmp_5 != 0;
            }
            final List<ContactMenuSettingsItem> _tmpContactMenu;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsContactMenuSettingsContactMenu)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfBrandingSettingsContactMenuSettingsContactMenu);
            }
            // The converter turns the stored text back into the item list and must accept the
            // format that convertContactMenuSettingsItemListToString produced.
            _tmpContactMenu = __converters.convertStringToContactMenuSettingsItemList(_tmp_6);
            _tmpContactMenuSettings = new ContactMenuSettings(_tmpDisplay,_tmpContactMenu);
          } else {
            _tmpContactMenuSettings = null;
          }
          final ContactSettings _tmpContactSettings_1;
          if (!(_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsStatus) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsEmailLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsEmailValue) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsPhoneLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsPhoneValue) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsLinkLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsLinkValue) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsTextLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsTextValue))) {
            final Boolean _tmpStatus_1;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsStatus)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfBrandingSettingsContactSettingsStatus);
            }
            if (_tmp_7 == null) {
              _tmpStatus_1 = null;
            } else {
              _tmpStatus_1 = _tmp_7 != 0;
            }
            final ContactSettingsField _tmpEmail_1;
            if (!(_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsEmailLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsEmailValue))) {
              final String _tmpLabel_4;
              if (_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsEmailLabel)) {
                _tmpLabel_4 = null;
              } else {
                _tmpLabel_4 = _cursor.getString(_cursorIndexOfBrandingSettingsContactSettingsEmailLabel);
              }
              final String _tmpValue_4;
              if (_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsEmailValue)) {
                _tmpValue_4 = null;
              } else {
                _tmpValue_4 = _cursor.getString(_cursorIndexOfBrandingSettingsContactSettingsEmailValue);
              }
              _tmpEmail_1 = new ContactSettingsField(_tmpLabel_4,_tmpValue_4);
            } else {
              _tmpEmail_1 = null;
            }
            final ContactSettingsField _tmpPhone_1;
            if (!(_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsPhoneLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsPhoneValue))) {
              final String _tmpLabel_5;
              if (_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsPhoneLabel)) {
                _tmpLabel_5 = null;
              } else {
                _tmpLabel_5 = _cursor.getString(_cursorIndexOfBrandingSettingsContactSettingsPhoneLabel);
              }
              final String _tmpValue_5;
              if (_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsPhoneValue)) {
                _tmpValue_5 = null;
              } else {
                _tmpValue_5 = _cursor.getString(_cursorIndexOfBrandingSettingsContactSettingsPhoneValue);
              }
              _tmpPhone_1 = new ContactSettingsField(_tmpLabel_5,_tmpValue_5);
            } else {
              _tmpPhone_1 = null;
            }
            final ContactSettingsField _tmpLink_1;
            if (!(_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsLinkLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsLinkValue))) {
              final String _tmpLabel_6;
              if (_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsLinkLabel)) {
                _tmpLabel_6 = null;
              } else {
                _tmpLabel_6 = _cursor.getString(_cursorIndexOfBrandingSettingsContactSettingsLinkLabel);
              }
              final String _tmpValue_6;
              if (_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsLinkValue)) {
                _tmpValue_6 = null;
              } else {
                _tmpValue_6 = _cursor.getString(_cursorIndexOfBrandingSettingsContactSettingsLinkValue);
              }
              _tmpLink_1 = new ContactSettingsField(_tmpLabel_6,_tmpValue_6);
            } else {
              _tmpLink_1 = null;
            }
            final ContactSettingsField _tmpText_1;
            if (!(_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsTextLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsTextValue))) {
              final String _tmpLabel_7;
              if (_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsTextLabel)) {
                _tmpLabel_7 = null;
              } else {
                _tmpLabel_7 = _cursor.getString(_cursorIndexOfBrandingSettingsContactSettingsTextLabel);
              }
              final String _tmpValue_7;
              if (_cursor.isNull(_cursorIndexOfBrandingSettingsContactSettingsTextValue)) {
                _tmpValue_7 = null;
              } else {
                _tmpValue_7 = _cursor.getString(_cursorIndexOfBrandingSettingsContactSettingsTextValue);
              }
              _tmpText_1 = new ContactSettingsField(_tmpLabel_7,_tmpValue_7);
            } else {
              _tmpText_1 = null;
            }
            _tmpContactSettings_1 = new ContactSettings(_tmpStatus_1,_tmpEmail_1,_tmpPhone_1,_tmpLink_1,_tmpText_1);
          } else {
            _tmpContactSettings_1 = null;
          }
          final BrandingProperties _tmpBrandingProperties;
          // The same 29-column test as in the flowable reader. A row with only header_label set
          // yields BrandingProperties with that label and 28 null fields.
          if (!(_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesAgentBubbleBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesAgentBubbleFontColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBotBubbleBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBotBubbleFontColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBubbleBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBubbleFontColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesButtonBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesCategoryBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesCategoryFontColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesDisabledLinkColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderFontColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderLabel) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesInputBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesLinkColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesLoadAnimationColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesMenuIconColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesMenuTitle) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesMsgDelay) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesNotificationBgColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesNotificationTxtColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesRequestorClientVersion) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesSeperatorColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesSystemMessageColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesTimestampColor) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesTypePresenceDelay) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesVaLogo) && _cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesVaProfile))) {
            final String _tmpAgent_bubble_bg_color;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesAgentBubbleBgColor)) {
              _tmpAgent_bubble_bg_color = null;
            } else {
              _tmpAgent_bubble_bg_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesAgentBubbleBgColor);
            }
            final String _tmpAgent_bubble_font_color;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesAgentBubbleFontColor)) {
              _tmpAgent_bubble_font_color = null;
            } else {
              _tmpAgent_bubble_font_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesAgentBubbleFontColor);
            }
            final String _tmpBg_color;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBgColor)) {
              _tmpBg_color = null;
            } else {
              _tmpBg_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesBgColor);
            }
            final String _tmpBot_bubble_bg_color;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBotBubbleBgColor)) {
              _tmpBot_bubble_bg_color = null;
            } else {
              _tmpBot_bubble_bg_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesBotBubbleBgColor);
            }
            final String _tmpBot_bubble_font_color;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBotBubbleFontColor)) {
              _tmpBot_bubble_font_color = null;
            } else {
              _tmpBot_bubble_font_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesBotBubbleFontColor);
            }
            final String _tmpBubble_bg_color;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBubbleBgColor)) {
              _tmpBubble_bg_color = null;
            } else {
              _tmpBubble_bg_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesBubbleBgColor);
            }
            final String _tmpBubble_font_color;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesBubbleFontColor)) {
              _tmpBubble_font_color = null;
            } else {
              _tmpBubble_font_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesBubbleFontColor);
            }
            final String _tmpButton_bg_color;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesButtonBgColor)) {
              _tmpButton_bg_color = null;
            } else {
              _tmpButton_bg_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesButtonBgColor);
            }
            final String _tmpCategory_bg_color;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesCategoryBgColor)) {
              _tmpCategory_bg_color = null;
            } else {
              _tmpCategory_bg_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesCategoryBgColor);
            }
            final String _tmpCategory_font_color;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesCategoryFontColor)) {
              _tmpCategory_font_color = null;
            } else {
              _tmpCategory_font_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesCategoryFontColor);
            }
            final String _tmpDisabled_link_color;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesDisabledLinkColor)) {
              _tmpDisabled_link_color = null;
            } else {
              _tmpDisabled_link_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesDisabledLinkColor);
            }
            final String _tmpHeader_bg_color;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderBgColor)) {
              _tmpHeader_bg_color = null;
            } else {
              _tmpHeader_bg_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderBgColor);
            }
            final String _tmpHeader_font_color;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderFontColor)) {
              _tmpHeader_font_color = null;
            } else {
              _tmpHeader_font_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderFontColor);
            }
            final String _tmpHeader_label;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderLabel)) {
              _tmpHeader_label = null;
            } else {
              _tmpHeader_label = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesHeaderLabel);
            }
            final String _tmpInput_bg_color;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesInputBgColor)) {
              _tmpInput_bg_color = null;
            } else {
              _tmpInput_bg_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesInputBgColor);
            }
            final String _tmpLink_color;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesLinkColor)) {
              _tmpLink_color = null;
            } else {
              _tmpLink_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesLinkColor);
            }
            final String _tmpLoad_animation_color;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesLoadAnimationColor)) {
              _tmpLoad_animation_color = null;
            } else {
              _tmpLoad_animation_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesLoadAnimationColor);
            }
            final String _tmpMenu_icon_color;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesMenuIconColor)) {
              _tmpMenu_icon_color = null;
            } else {
              _tmpMenu_icon_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesMenuIconColor);
            }
            final String _tmpMenu_title;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesMenuTitle)) {
              _tmpMenu_title = null;
            } else {
              _tmpMenu_title = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesMenuTitle);
            }
            final String _tmpMsg_delay;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesMsgDelay)) {
              _tmpMsg_delay = null;
            } else {
              _tmpMsg_delay = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesMsgDelay);
            }
            final String _tmpNotification_bg_color;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesNotificationBgColor)) {
              _tmpNotification_bg_color = null;
            } else {
              _tmpNotification_bg_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesNotificationBgColor);
            }
            final String _tmpNotification_txt_color;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesNotificationTxtColor)) {
              _tmpNotification_txt_color = null;
            } else {
              _tmpNotification_txt_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesNotificationTxtColor);
            }
            final String _tmpRequestor_client_version;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesRequestorClientVersion)) {
              _tmpRequestor_client_version = null;
            } else {
              _tmpRequestor_client_version = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesRequestorClientVersion);
            }
            final String _tmpSeperator_color;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesSeperatorColor)) {
              _tmpSeperator_color = null;
            } else {
              _tmpSeperator_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesSeperatorColor);
            }
            final String _tmpSystem_message_color;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesSystemMessageColor)) {
              _tmpSystem_message_color = null;
            } else {
              _tmpSystem_message_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesSystemMessageColor);
            }
            final String _tmpTimestamp_color;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesTimestampColor)) {
              _tmpTimestamp_color = null;
            } else {
              _tmpTimestamp_color = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesTimestampColor);
            }
            final String _tmpType_presence_delay;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesTypePresenceDelay)) {
              _tmpType_presence_delay = null;
            } else {
              _tmpType_presence_delay = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesTypePresenceDelay);
            }
            final String _tmpVa_logo;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesVaLogo)) {
              _tmpVa_logo = null;
            } else {
              _tmpVa_logo = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesVaLogo);
            }
            final String _tmpVa_profile;
            if (_cursor.isNull(_cursorIndexOfBrandingSettingsBrandingPropertiesVaProfile)) {
              _tmpVa_profile = null;
            } else {
              _tmpVa_profile = _cursor.getString(_cursorIndexOfBrandingSettingsBrandingPropertiesVaProfile);
            }
            // Argument order must match both the column order and the flowable reader's call,
            // because all 29 values are strings.
            _tmpBrandingProperties = new BrandingProperties(_tmpAgent_bubble_bg_color,_tmpAgent_bubble_font_color,_tmpBg_color,_tmpBot_bubble_bg_color,_tmpBot_bubble_font_color,_tmpBubble_bg_color,_tmpBubble_font_color,_tmpButton_bg_color,_tmpCategory_bg_color,_tmpCategory_font_color,_tmpDisabled_link_color,_tmpHeader_bg_color,_tmpHeader_font_color,_tmpHeader_label,_tmpInput_bg_color,_tmpLink_color,_tmpLoad_animation_color,_tmpMenu_icon_color,_tmpMenu_title,_tmpMsg_delay,_tmpNotification_bg_color,_tmpNotification_txt_color,_tmpRequestor_client_version,_tmpSeperator_color,_tmpSystem_message_color,_tmpTimestamp_color,_tmpType_presence_delay,_tmpVa_logo,_tmpVa_profile);
          } else {
            _tmpBrandingProperties = null;
          }
          _tmpBrandingSettings = new BrandingSettingsContainer(_tmpVirtualAgentProfile_1,_tmpContactMenuSettings,_tmpContactSettings_1,_tmpBrandingProperties);
        } else {
          _tmpBrandingSettings = null;
        }
        final ContextualActionControl _tmpContextualActionControl;
        // A stored uiType with NULL metadata still builds the action control, with whatever the
        // converter returns for null.
        if (!(_cursor.isNull(_cursorIndexOfContextualActionControlUiType) && _cursor.isNull(_cursorIndexOfContextualActionControlUiMetadata))) {
          final String _tmpUiType;
          if (_cursor.isNull(_cursorIndexOfContextualActionControlUiType)) {
            _tmpUiType = null;
          } else {
            _tmpUiType = _cursor.getString(_cursorIndexOfContextualActionControlUiType);
          }
          final UiMetadata _tmpUiMetadata;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfContextualActionControlUiMetadata)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfContextualActionControlUiMetadata);
          }
          _tmpUiMetadata = __converters.convertStringToUiMetadata(_tmp_8);
          _tmpContextualActionControl = new ContextualActionControl(_tmpUiType,_tmpUiMetadata);
        } else {
          _tmpContextualActionControl = null;
        }
        // The record is assembled in the same argument order as the flowable reader.
        _result = new StartSessionInformation(_tmpGuestSessionIdentifier,_tmpSessionId,_tmpConsumerId,_tmpConsumerAccountId,_tmpConversationId,_tmpChannelId,_tmpTaskId,_tmpSettings,_tmpSupportQueue,_tmpLiveAgentOnlyMode,_tmpBrandingSettings,_tmpContextualActionControl,_tmpSingleton,_tmpCsrfToken,_tmpLastReadMessageId,_tmpSyncReadStatusFrequency,_tmpModelType,_tmpSnapScanTimeout);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and then the query object are released in the finally block, so both are freed
      // even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Maps each ModelType constant to the text of its own name; null gives null. A constant added to
  // ModelType without a case here reaches the default branch and throws IllegalArgumentException
  // at write time.
  private String __ModelType_enumToString(final ModelType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case LLM: return "LLM";
      case NLU: return "NLU";
      case UNKNOWN: return "UNKNOWN";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the method above. Matching is exact and case-sensitive, so "llm" throws
  // IllegalArgumentException, and null input maps to null.
  private ModelType __ModelType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "LLM": return ModelType.LLM;
      case "NLU": return ModelType.NLU;
      case "UNKNOWN": return ModelType.UNKNOWN;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Lists converter classes that must be supplied to the database from outside. It is empty
  // because the Converters instance used here is created directly in this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
