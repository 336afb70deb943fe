/*
 * Receives incoming Binder transactions for a games callback interface and turns a few of them
 * into completion of one pending task or listener. handleOtherTransaction switches on the
 * transaction code and reads that code's arguments from the request parcel. For any code it
 * recognises, it writes a no-exception reply and returns true. Only codes 5002, 5003, 25003 and
 * 5016 can complete anything, and only when callbackType (fixed at construction) matches the
 * branch inside them. Every other recognised code just consumes its arguments. The callback object
 * is cast without a check, so its class must suit the chosen callbackType.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

/**
 * Each instance serves one pending operation. Both fields are final and set only by the
 * constructor, so an instance can never switch from completing a task to notifying a listener, or
 * move to another target.
 */
public final class GamesCallbacksStub extends AbstractStubBinder implements IInterface {
    // Selects which kind of pending callback this stub completes.
    public final int callbackType;
    /**
     * Completed object: a TaskCompletionSource when callbackType is 0, 1, 2 or 3, and a
     * CallbackWrapper whose target is a CompletionListener when it is 4. If the object does not
     * fit the selector, the matching case throws ClassCastException when that transaction arrives.
     */
    public final Object callback;

    /**
     * Stores the selector and the target exactly as given; no check ties them together here, so a
     * mismatch only shows up later as a cast failure inside handleOtherTransaction.
     */
    public GamesCallbacksStub(int callbackType, Object callback) {
        super("com.google.android.gms.games.internal.IGamesCallbacks", 7);
        this.callbackType = callbackType;
        this.callback = callback;
    }

    /**
     * Returns true after writing a no-exception header to out for each listed code, and returns
     * false for any other code without writing to out. In every case except 5016, all arguments
     * are read and ParcelHelper2.finishRead is called before any callback is touched. This keeps
     * the parcel handling the same whether the callback then succeeds, fails or is skipped.
     */
    @Override
    public final boolean handleOtherTransaction(int op, Parcel in, Parcel out) {
        // Parcel values carry no field names, so each case must read exactly the types and order
        // the sender wrote. For example, reading an int where a string was written would shift
        // every later read in that case.
        switch (op) {
            // 5001 carries an int followed by a string; no callbackType reacts to it, so it is
            // only read and acknowledged.
            case 5001:
            {
                in.readInt();

                String name = in.readString();

                // Called after the last read in every case that reads arguments; 5016 is the only
                // case that reads nothing and skips this call.
                ParcelHelper2.finishRead(in);
                break;
            }

            // 5002 carries one DataHolder; only a stub built with callbackType 2 acts on it, and
            // every other type just reads it and acknowledges the call.
            case 5002:
            {
                DataHolder holder = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                // For callbackType values other than 2, the holder is neither wrapped nor closed
                // here.
                if (callbackType == 2) {
                    // Unchecked cast: a stub of type 2 must have been built with a
                    // TaskCompletionSource.
                    TaskCompletionSource source = (TaskCompletionSource) callback;
                    // Any code other than the two accepted ones fails the task with that code. For
                    // example, a holder whose status code is 7 fails the task with 7 and is never wrapped in
                    // a buffer.
                    int statusCode = holder.getStatusCode();
                    // 0 and 3 are the accepted status codes of the holder
                    if (statusCode != 0 && statusCode != 3) {
                        // The holder's own status code, not a fixed value, decides how the task
                        // fails.
                        TaskFailures.fail(statusCode, source);
                        // close() is called on the holder only on this failing path. On success the
                        // holder is handed to the task result inside the buffer instead.
                        holder.close();
                        // Breaking here skips the result assignment below, so a failed task never
                        // also receives a result.
                        break;
                    }
                    // Codes 0 and 3 both reach this point and produce the same kind of result. The
                    // task receives the wrapped holder, not the status code itself.
                    DataHolderBuffer buffer = new DataHolderBuffer(holder);
                    // setResult on a TaskCompletionSource that is already complete throws
                    // IllegalStateException. So a second 5002 delivered to the same stub would
                    // throw here instead of replacing the first result.
                    source.setResult(new BufferResult(buffer));
                }
                break;
            }

            // 5003 carries a result code followed by a string. Stubs of type 0 and type 1 react to
            // it, and all other types only read it.
            case 5003:
            {
                // This int alone decides success or failure for both reacting types, and the
                // boolean result for type 0.
                int resultCode = in.readInt();

                String name = in.readString();

                ParcelHelper2.finishRead(in);
                // Unchecked cast: type 0 expects a TaskCompletionSource whose task takes a Boolean
                // result.
                if (callbackType == 0) {
                    TaskCompletionSource source = (TaskCompletionSource) callback;
                    // Worked cases: code 0 passes and gives result false, code 3003 passes and
                    // gives true, and code 7 goes to TaskFailures.fail with 7 and sets no result.
                    if (resultCode != 0 && resultCode != 3003) {
                        TaskFailures.fail(resultCode, source);
                        break;
                    }
                    // Only 3003 yields true, so the caller can tell the two accepted codes apart
                    // by the boolean alone.
                    source.setResult(resultCode == 3003);
                } else if (callbackType == 1) {
                    // Type 1 accepts the same two codes as type 0 but completes with null, so its
                    // task reports only whether the call succeeded.
                    TaskCompletionSource source = (TaskCompletionSource) callback;
                    if (resultCode != 0 && resultCode != 3003) {
                        // The failing code is passed through unchanged, as in the type 0 branch
                        // above.
                        TaskFailures.fail(resultCode, source);
                        break;
                    }
                    source.setResult(null);
                }
                // Any callbackType other than 0 or 1 falls through to this break without touching
                // the callback.
                break;
            }

            // Codes 5004 through 5011 each carry one DataHolder, except 5005, which carries two.
            // None of them completes a callback.
            case 5004:
            {
                DataHolder holder2 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 5005:
            {
                DataHolder holder2 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);
                // The second holder follows the first in the parcel; these two reads must stay in
                // this order to match the sender.
                DataHolder holder3 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 5006:
            {
                DataHolder holder4 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 5007:
            {
                DataHolder holder5 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 5008:
            {
                DataHolder holder6 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 5009:
            {
                DataHolder holder7 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 5010:
            {
                DataHolder holder8 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 5011:
            {
                DataHolder holder9 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            // 6001 and 6002 each carry a single string and complete nothing.
            case 6001:
            {
                String statusCode = in.readString();

                ParcelHelper2.finishRead(in);
                break;
            }

            case 6002:
            {
                String statusCode2 = in.readString();

                ParcelHelper2.finishRead(in);
                break;
            }

            // 8001 to 8010 are listed out of numeric order. Java switch matching does not depend
            // on the order of the cases, so every listed code is still found.
            case 8003:
            {
                DataHolder holder13 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 8004:
            {
                DataHolder holder14 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 8001:
            {
                DataHolder holder15 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            // 8002 carries an int followed by a Bundle; 10005 and 11001 use the same layout.
            case 8002:
            {
                in.readInt();

                Bundle bundle = (Bundle) ParcelHelper2.readParcelable(in, Bundle.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 8005:
            {
                DataHolder holder16 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 8006:
            {
                DataHolder holder17 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            // 8007 carries an int and a string, both read without being kept.
            case 8007:
            {
                in.readInt();

                in.readString();

                ParcelHelper2.finishRead(in);
                break;
            }

            case 8008:
            {
                DataHolder holder18 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            // 8009 and 8010 each carry one string.
            case 8009:
            {
                in.readString();

                ParcelHelper2.finishRead(in);
                break;
            }

            case 8010:
            {
                in.readString();

                ParcelHelper2.finishRead(in);
                break;
            }

            // 9001 carries one DataHolder.
            case 9001:
            {
                DataHolder holder = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            // 10001, 10003, 10004 and 10006 each carry one DataHolder, while 10002 carries one
            // string.
            case 10001:
            {
                DataHolder holder19 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 10002:
            {
                in.readString();

                ParcelHelper2.finishRead(in);
                break;
            }

            case 10003:
            {
                DataHolder holder20 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 10004:
            {
                DataHolder holder21 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 10005:
            {
                in.readInt();

                Bundle bundle = (Bundle) ParcelHelper2.readParcelable(in, Bundle.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 10006:
            {
                DataHolder holder22 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 11001:
            {
                in.readInt();

                Bundle bundle = (Bundle) ParcelHelper2.readParcelable(in, Bundle.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            // 12001 carries one DataHolder, as do 12005 to 12008, 12011, 12014 and 12016.
            case 12001:
            {
                DataHolder holder23 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            // 12004 carries a DataHolder followed by one ParcelableEntry, read in that order.
            case 12004:
            {
                DataHolder holder24 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);
                ParcelableEntry entry3 = (ParcelableEntry) ParcelHelper2.readParcelable(in, ParcelableEntry.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 12005:
            {
                DataHolder holder25 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 12006:
            {
                DataHolder holder26 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 12007:
            {
                DataHolder holder27 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 12008:
            {
                DataHolder holder28 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 12011:
            {
                DataHolder holder29 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);
                
                ParcelHelper2.finishRead(in);
                break;
            }

            // 12012 carries an int followed by a string.
            case 12012:
            {
                int resultCode5 = in.readInt();
                
                String name = in.readString();

                ParcelHelper2.finishRead(in);
                break;
            }

            case 12014:
            {
                DataHolder holder30 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);
                
                ParcelHelper2.finishRead(in);
                break;
            }

            // 12015 carries an int followed by a Bundle.
            case 12015:
            {
                int resultCode6 = in.readInt();
                
                Bundle bundle = (Bundle) ParcelHelper2.readParcelable(in, Bundle.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 12016:
            {
                DataHolder holder31 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            // 12017 has the longest layout here: a DataHolder, a string, then three
            // ParcelableEntry values. All five must be read in this order.
            case 12017:
            {
                DataHolder holder32 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);
                String name2 = in.readString();
                ParcelableEntry entry4 = (ParcelableEntry) ParcelHelper2.readParcelable(in, ParcelableEntry.CREATOR);
                ParcelableEntry entry5 = (ParcelableEntry) ParcelHelper2.readParcelable(in, ParcelableEntry.CREATOR);
                ParcelableEntry entry6 = (ParcelableEntry) ParcelHelper2.readParcelable(in, ParcelableEntry.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            // 13001 carries one DataHolder and 13002 one int.
            case 13001:
            {
                DataHolder holder31 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);
                
                ParcelHelper2.finishRead(in);
                break;
            }

            case 13002:
            {
                int resultCode6 = in.readInt();
                
                ParcelHelper2.finishRead(in);
                break;
            }

            // createTypedArray reads a length and then that many DataHolder entries; a negative
            // length yields null rather than an array.
            case 14001:
            {
                DataHolder[] levels = in.createTypedArray(DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            // 15001 carries one DataHolder.
            case 15001:
            {
                DataHolder oauth = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);
                
                ParcelHelper2.finishRead(in);
                break;
            }

            // 17002 carries a single int.
            case 17002:
            {
                int resultCode7 = in.readInt();
                
                ParcelHelper2.finishRead(in);
                break;
            }

            // 19001 carries an int followed by a ParcelableRequest.
            case 19001:
            {
                int resultCode8 = in.readInt();

                ParcelableRequest id = (ParcelableRequest) ParcelHelper2.readParcelable(in, ParcelableRequest.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            // 19002 carries two ints; reading the static field between them does not touch the
            // parcel, so the second readInt takes the next value.
            case 19002:
            {
                int resultCode9 = in.readInt();

                int marker = ParcelHelper2.classInitMarker;
                in.readInt();

                ParcelHelper2.finishRead(in);
                break;
            }

            // 19008, 19009 and 19010 each carry a single int.
            case 19008:
            {
                int resultCode10 = in.readInt();
                
                ParcelHelper2.finishRead(in);
                break;
            }

            case 19009:
            {
                int resultCode11 = in.readInt();
                
                ParcelHelper2.finishRead(in);
                break;
            }

            case 19010:
            {
                int resultCode12 = in.readInt();
                
                ParcelHelper2.finishRead(in);
                break;
            }

            // 20001 through 20009 each carry one DataHolder and complete nothing.
            case 20001:
            {
                DataHolder achievements = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);
                
                ParcelHelper2.finishRead(in);
                break;
            }

            case 20002:
            {
                DataHolder achievements2 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);
                
                ParcelHelper2.finishRead(in);
                break;
            }

            case 20003:
            {
                DataHolder achievements3 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);
                
                ParcelHelper2.finishRead(in);
                break;
            }

            case 20004:
            {
                DataHolder items = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);
                
                ParcelHelper2.finishRead(in);
                break;
            }

            case 20005:
            {
                DataHolder items2 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);
                
                ParcelHelper2.finishRead(in);
                break;
            }

            case 20006:
            {
                DataHolder items3 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 20007:
            {
                DataHolder leaderboards = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);
                
                ParcelHelper2.finishRead(in);
                break;
            }

            case 20008:
            {
                DataHolder leaderboards2 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);
                
                ParcelHelper2.finishRead(in);
                break;
            }

            case 20009:
            {
                DataHolder milestones = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            // 20012 carries one Status.
            case 20012:
            {
                Status status2 = (Status) ParcelHelper2.readParcelable(in, Status.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            // 20019 carries an int, and 20020 carries an int followed by a Bundle.
            case 20019:
            {
                int resultCode16 = in.readInt();
                
                ParcelHelper2.finishRead(in);
                break;
            }

            case 20020:
            {
                int resultCode17 = in.readInt();
                
                Bundle extras = (Bundle) ParcelHelper2.readParcelable(in, Bundle.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            // 23001 through 23005 each carry a single int.
            case 23001:
            {
                int resultCode18 = in.readInt();
                
                ParcelHelper2.finishRead(in);
                break;
            }

            case 23002:
            {
                int resultCode19 = in.readInt();
                
                ParcelHelper2.finishRead(in);
                break;
            }

            case 23003:
            {
                int resultCode20 = in.readInt();
                
                ParcelHelper2.finishRead(in);
                break;
            }

            case 23004:
            {
                int resultCode21 = in.readInt();
                
                ParcelHelper2.finishRead(in);
                break;
            }

            case 23005:
            {
                int resultCode22 = in.readInt();
                
                ParcelHelper2.finishRead(in);
                break;
            }

            // 24002 carries one int; the static field read before it does not move the parcel
            // position.
            case 24002:
            {
                int marker = ParcelHelper2.classInitMarker;
                int resultCode23 = in.readInt();
                
                ParcelHelper2.finishRead(in);
                break;
            }

            // 25002 carries a single string.
            case 25002:
            {
                String deviceId = in.readString();
                
                ParcelHelper2.finishRead(in);
                break;
            }

            // 25003 carries a Status followed by a string. Only a stub of type 3 reacts, and both
            // values are read before that check.
            case 25003:
            {
                Status status3 = (Status) ParcelHelper2.readParcelable(in, Status.CREATOR);
                
                String deviceId2 = in.readString();

                ParcelHelper2.finishRead(in);
                // Other callbackType values read both values and acknowledge the call without
                // completing anything.
                if (callbackType == 3) {
                    // When isSuccess() returns false, the task fails with an exception built from the
                    // whole status and the string is dropped. Otherwise the string becomes the
                    // task result.
                    boolean success = status3.isSuccess();
                    TaskCompletionSource source = (TaskCompletionSource) callback;
                    if (!success) {
                        // The exception is built from the whole Status, so its code and message
                        // reach the task's failure listeners.
                        source.setException(StatusExceptions.toException(status3));
                        break;
                    }
                    // On success the string read after the Status becomes the task result, and it
                    // may be null if the sender wrote a null string.
                    source.setResult(deviceId2);
                }
                break;
            }

            // 25004 carries one Status.
            case 25004:
            {
                Status status4 = (Status) ParcelHelper2.readParcelable(in, Status.CREATOR);
                
                ParcelHelper2.finishRead(in);
                break;
            }

            // 25005 carries an int followed by a ParcelableInfo.
            case 25005:
            {
                int resultCode24 = in.readInt();
                
                ParcelableInfo info = (ParcelableInfo) ParcelHelper2.readParcelable(in, ParcelableInfo.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            // 25006 carries a single int.
            case 25006:
            {
                int resultCode25 = in.readInt();
                
                ParcelHelper2.finishRead(in);
                break;
            }

            // 25007 carries a Status, a string and a string list, read in that order.
            case 25007:
            {
                Status status5 = (Status) ParcelHelper2.readParcelable(in, Status.CREATOR);
                
                String desiredLanguage = in.readString();
                
                // createStringArrayList returns null instead of a list when the written length is
                // negative.
                ArrayList<String> chosenLanguage = in.createStringArrayList();

                ParcelHelper2.finishRead(in);
                break;
            }

            // 5016 carries no arguments, so it reads nothing and is the one case that does not
            // call finishRead.
            case 5016:
            {
                if (callbackType == 4) {
                    // StateChecks.check(0) runs first; if it throws, onComplete is not called and
                    // writeNoException is not reached. The callback is then unwrapped through
                    // CallbackWrapper.target, so a target that is not a CompletionListener throws
                    // ClassCastException before onComplete.
                    StateChecks.check(0);
                    ((CompletionListener) (ListenerBase) ((CallbackWrapper) callback).target).onComplete();
                }
                break;
            }

            // 5017, 5018 and 5019 each carry one DataHolder.
            case 5017:
            {
                DataHolder holder33 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 5018:
            {
                DataHolder holder34 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 5019:
            {
                DataHolder holder35 = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            // 5020 carries an int followed by a string.
            case 5020:
            {
                in.readInt();

                String id2 = in.readString();

                ParcelHelper2.finishRead(in);
                break;
            }

            // 5021 through 5025 each carry one DataHolder.
            case 5021:
            {
                DataHolder count = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 5022:
            {
                DataHolder variant = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 5023:
            {
                DataHolder nonce = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 5024:
            {
                DataHolder ticket = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 5025:
            {
                DataHolder entries = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            // 5026 through 5031 share one layout: a DataHolder followed by a string array. The
            // array can be null if the sender wrote a negative length.
            case 5026:
            {
                DataHolder token = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);
                String[] playerIds = in.createStringArray();

                ParcelHelper2.finishRead(in);
                break;
            }

            case 5027:
            {
                DataHolder operation = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);
                String[] details = in.createStringArray();

                ParcelHelper2.finishRead(in);
                break;
            }

            case 5028:
            {
                DataHolder createOperation = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);
                String[] params = in.createStringArray();

                ParcelHelper2.finishRead(in);
                break;
            }

            case 5029:
            {
                DataHolder operationCopy = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);
                String[] paramsCopy = in.createStringArray();

                ParcelHelper2.finishRead(in);
                break;
            }

            case 5030:
            {
                DataHolder operationClass = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);
                String[] paramsClass = in.createStringArray();

                ParcelHelper2.finishRead(in);
                break;
            }

            case 5031:
            {
                DataHolder crashes = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);
                String[] crashesCopy = in.createStringArray();

                ParcelHelper2.finishRead(in);
                break;
            }

            // 5032 carries one ParcelableRecord.
            case 5032:
            {
                ParcelableRecord count2 = (ParcelableRecord) ParcelHelper2.readParcelable(in, ParcelableRecord.CREATOR);
                
                ParcelHelper2.finishRead(in);
                break;
            }

            // 5033 carries two ints followed by a string.
            case 5033:
            {
                int variantId = in.readInt();
                
                int nonceId = in.readInt();
                
                String timetampMs = in.readString();
                
                ParcelHelper2.finishRead(in);
                break;
            }

            // 5034 carries an int, a string and another int; the static field read between them
            // does not touch the parcel.
            case 5034:
            {
                int resultCode28 = in.readInt();

                String playerId = in.readString();
                int marker = ParcelHelper2.classInitMarker;
                int hash = in.readInt();

                ParcelHelper2.finishRead(in);
                break;
            }

            // 5035 carries one DataHolder and 5036 a single int.
            case 5035:
            {
                DataHolder collections = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 5036:
            {
                int documentsCount = in.readInt();

                ParcelHelper2.finishRead(in);
                break;
            }

            // 5037, 5038 and 5039 each carry one DataHolder.
            case 5037:
            {
                DataHolder userVariant = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 5038:
            {
                DataHolder audienceIds = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            case 5039:
            {
                DataHolder players = (DataHolder) ParcelHelper2.readParcelable(in, DataHolder.CREATOR);

                ParcelHelper2.finishRead(in);
                break;
            }

            // 5040 carries a single int and, like most codes, is only read and acknowledged.
            case 5040:
            {
                in.readInt();

                ParcelHelper2.finishRead(in);
                break;
            }

            // Unrecognised codes return immediately, so nothing is written to out.
            default:
            {
                return false;
            }
        }
        // Every matched case leaves the switch through break and reaches this line, so the reply
        // always carries a no-exception header, including when a task was just failed.
        out.writeNoException();
        return true;
    }

    /**
     * These four methods have empty bodies, so calling any of them changes no state and completes
     * no callback.
     */
    public final void handleDataHolder(DataHolder holder) {}

    public final void handleStatusCode(int statusCode) {}

    public final void handleCompletion() {}

    public final void handleStatusResult(Status status, String value) {}
}
