/*
 * Hosts a game on a GLSurfaceView whose renderer is this activity, creating the engine services in
 * onCreate and driving the current Screen from the GL thread. UI-thread lifecycle callbacks and
 * GL-thread renderer callbacks share the state field through stateLock, and onPause blocks until
 * the GL thread acknowledges a pause. The same class runs Google sign-in, achievements,
 * leaderboards and cloud saves: openSnapshot and SnapshotOpener open a file, handleSnapshotResult
 * either returns it or starts SelectSnapshotActivity, and onActivityResult routes each reply by
 * request code to loading, saving or ConflictResolver. Saves are a JSON document of GameSettings
 * plus the character database rows.
 */
package com.meltaro.allanimeheros.framework.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.o;
import com.meltaro.allanimeheros.R;
import com.meltaro.allanimeheros.gameLow.CharacterStatusDb;
import com.meltaro.allanimeheros.gameLow.GameSettings;
import com.meltaro.allanimeheros.gameLow.MissionList;
import com.meltaro.allanimeheros.gameLow.sprites.EntityFactory;

import ads.AdManager;
import engine.AssetOpener;
import engine.ComponentFactory;
import engine.Game;
import engine.Input;
import engine.MultiTextureAtlas;
import engine.Screen;
import engine.TextureAtlasLoader;
import engine.graphics.FrameLimiter;
import engine.graphics.InputTracker;
import engine.graphics.ScreenScaler;
import engine.graphics.SpriteBatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Renderer callbacks onSurfaceCreated, onSurfaceChanged and onDrawFrame run on the GL thread;
 * lifecycle, back-press and activity-result callbacks run on the UI thread. Subclasses supply
 * createStartScreen.
 */
public abstract class GameActivity extends Activity implements Game, GLSurfaceView.Renderer {
    /**
     * Initialized holds only until the first onSurfaceCreated, and Running is set only there;
     * Paused and Finished are requests written by onPause that onDrawFrame answers by pausing the
     * screen and switching to Idle.
     */
    enum GameState 
    {
            Initialized,
            Running,
            Paused,
            Finished,
            Idle
    }
    
    GLSurfaceView glView;    
    Graphics glGraphics;
    ComponentFactory fileIO;
    Input input;
    AssetOpener audio;
    Screen screen;
    /**
     * Read and written from both threads, so every write after this initial value happens inside
     * synchronized(stateLock).
     */
    GameState state = GameState.Initialized;
    /**
     * Guards state and is also the monitor that onPause waits on and onDrawFrame notifies.
     */
    Object stateLock = new Object( );
    /**
     * Nanosecond time of the previous Running frame; reset in onSurfaceCreated and advanced in
     * onDrawFrame, both on the GL thread.
     */
    long lastFrameTime = System.nanoTime( );
    public SpriteBatcher fpsCounter;
    PowerManager.WakeLock wakeLock;
    public int flags = 0;
    public ScreenScaler screenScaler;
    public CharacterStatusDb characterDatabase;
    public Calendar calendar;
    public EntityFactory gameData;
    public Context context;
    public TextureAtlasLoader layerHandler;
    public MultiTextureAtlas soundPool;
    public MissionList rules;
    public AdManager adManager;

    /**
     * Request codes for the Google Play Games activities.
     */
    public final static int RC_SIGN_IN = 9001;
    final static int RC_ACHIEVEMENT_UI = 9003;
    final static int RC_LEADERBOARD_UI = 9004;
    public final static int RC_SAVED_GAMES = 9005;
    final static int RC_LOAD_SNAPSHOT = 9006;
    final static int RC_SAVE_SNAPSHOT = 9007;
    /**
     * RC_RESOLVE_SNAPSHOT and RC_SAVE_SNAPSHOT are also the request codes handed to
     * SelectSnapshotActivity, so the reply tells onActivityResult whether the chosen snapshot is
     * to be loaded or saved.
     */
    final static int RC_RESOLVE_SNAPSHOT = 9008;
    /**
     * File name openSnapshot falls back to when no usable metadata is given; onActivityResult
     * overwrites it whenever metadata is chosen or a new save is requested.
     */
    private String currentSaveName = "snapshotTemp";
    /**
     * Starts true; onSignedIn clears it and onSignedOut sets it again.
     */
    public boolean signedOut = true;
    /**
     * Made lazily by loadSnapshot and nulled once dismissed there or in onStop, so the next load
     * builds a new dialog.
     */
    ProgressDialog loadingDialog = null;

    /**
     * Used only as the fallback when a result Intent carries no "retrycount" extra.
     */
    static final int MAX_SNAPSHOT_RESOLVE_RETRIES = 50;

    /**
    * Updated once per running frame. @see InputTracker
    */
    InputTracker inputTracker = new InputTracker();
    /**
     * Last account handed to onSignedIn, which compares against it by reference; onSignedOut
     * leaves it set.
     */
    GoogleSignInAccount account = null;


    /**
     * Reaches Activity's own back handling, which onBackPressed below does not, because it hands
     * the key to the current screen.
     */
    public void handleBackPress()
    {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        // Throws if no screen exists yet, since screen is first assigned in onSurfaceCreated.
        screen.backPressed();
    }

    @Override
    public Input getGraphics( )
    {
            return input;
    }
    
    public ComponentFactory getFileIO( )
    {
            return fileIO;
    }
    
    public AssetOpener getAudio( )
    {
            return audio;
    }
    
    @Override
    public void setScreen( Screen screen )
    {
            // Expects a current screen to exist already, which onSurfaceCreated provides. The
            // outgoing screen is paused first. The new one is shown and drawn once with a delta
            // of 0 before it becomes current.
            if( screen == null )
                    throw new IllegalArgumentException( "Screen must not be null" );
            else
                {
                    this.screen.pause( );
                    screen.show( );
                    screen.render(0);
                    this.screen = screen;
                }
        
    }

    public Graphics getGlGraphics( )
    {
            return glGraphics;
    }

    @Override
    public Screen getCurrentScreen( )
    {
            return screen;
    }

    /**
     * The first screen, made on the GL thread when the first surface is created.
     */
    public abstract Screen createStartScreen( );
    
    @Override
    public void onCreate( Bundle savedInstanceState )
    {
            super.onCreate(savedInstanceState);
            requestWindowFeature( Window.FEATURE_NO_TITLE );
            getWindow( ).setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                    WindowManager.LayoutParams.FLAG_FULLSCREEN );
            glView = new GLSurfaceView( this );
            // 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no stencil;
            // GLSurfaceView accepts a config chooser only before setRenderer.
            glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        
            // The activity is its own renderer, so onSurfaceCreated and onDrawFrame run on the GL
            // thread that GLSurfaceView manages.
            glView.setRenderer( this );
            setContentView( glView );
        
            // Graphics and AndroidInput both take glView, so they are built after it.
            glGraphics = new Graphics( glView );
            fileIO = new AndroidComponentFactory( this );
            audio = new AndroidAudio( this );
            input = new AndroidInput( this , glView, 1 , 1);
            PowerManager powerManager = (PowerManager)getSystemService( Context.POWER_SERVICE );
            // Partial wake lock acquired in each onResume and released in each onPause; the two
            // calls must stay paired.
            wakeLock = powerManager.newWakeLock( PowerManager.PARTIAL_WAKE_LOCK , "GLGame:WakeLockTag");
            this.context = this;
            this.characterDatabase = new CharacterStatusDb(this);/*Open character database*/
            this.calendar = Calendar.getInstance();
            this.fpsCounter = new SpriteBatcher(this.glGraphics, 1000);
            screenScaler = new ScreenScaler(this.glGraphics, 480f, 320f);
            // Settings are loaded before the first-run block below, so that block's coin grant and
            // save start from the loaded values.
            GameSettings.load(this);/*Load game settings*/
            gameData = new EntityFactory();

            // Google sign-in client for Play Games
            GoogleSignInOptions.a_2 signInOptionsBuilder = new GoogleSignInOptions.a_2(GoogleSignInOptions.q);
            signInOptionsBuilder.d(com.google.android.gms.drive.b_2.e);
            // signInClient must exist before onResume, since signInSilently2 uses it on every
            // resume.
            signInClient = com.google.android.gms.auth.api.signin.a_2.a(this, signInOptionsBuilder.a());

            // Initialize the mobile ads SDK
            com.google.android.gms.ads.o.a(this, new com.google.android.gms.ads.a0.c_2() {
                @Override
                public void a(com.google.android.gms.ads.a0.b_2 initializationStatus) {
                }
            });

            this.adManager = new AdManager(this);

            SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
            // A missing key reads as true, so a fresh install gets 5000 coins once; commit writes
            // the false flag synchronously before onCreate goes on.
            if (settings.getBoolean("firstRun", true)) {
                Log.w("activity", "first time");
                GameSettings.addCoins(5000);
                GameSettings.saveByMode(3);
                SharedPreferences.Editor spe = settings.edit();
                spe.putBoolean("firstRun", false);
                spe.commit();
            } else {
                Log.w("activity", "second time");
            }
    }
    
    @Override
    public void onResume( )
    {
        super.onResume( );
        glView.onResume( );
        // Acquired on every resume to match the release in onPause.
        wakeLock.acquire( );
        // Silent sign-in is attempted on every resume; without a connection nothing is called and
        // signedOut keeps its previous value.
        signInSilently2();
    }
    
    @Override
    public void onPause( )
    {
            // Marks the state, then blocks until the GL thread pauses the screen and sets Idle.
            // Only after that are the wake lock released and the GL view paused. Pausing the view
            // first would stop onDrawFrame, and this wait would never end.
            synchronized( stateLock )
            {
                    if( isFinishing( ) )
                            state = GameState.Finished;
                    else
                            state = GameState.Paused;
                    // An interrupt is swallowed and the wait restarts; the first wait that returns
                    // normally ends the loop.
                    while( true )
                    {
                            try
                            {
                                    stateLock.wait( );
                                    break;
                            } catch( InterruptedException e )
                            {
                            }
                    }
            }
            wakeLock.release( );
            glView.onPause( );
            super.onPause( );
    }

    @Override
    protected void onStop() {
        // Dropping the reference makes loadSnapshot build a new dialog next time.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        super.onStop();
    }

    @Override
    public void onActivityResult(int request, int response, Intent data) {
        super.onActivityResult(request, response, data);

        if (request == RC_SIGN_IN) {
            com.google.android.gms.auth.api.signin.d result = c.a.b.a.a.a.a_2.f.a(data);

            // When result.b() is true the account from result.a() goes to onSignedIn; otherwise
            // the text from result.j0().a1() is shown, or a generic message when that text is null
            // or empty.
            if (result.b()) {
                GoogleSignInAccount signedInAccount = result.a();
                onSignedIn(signedInAccount);
            } else {
                String message = result.j0().a1();
                if (message == null || message.isEmpty()) {
                    message = "There was an issue with sign in.  Please try again later.";
                }
                new AlertDialog.Builder(this).setMessage(message)
                        .setNeutralButton(android.R.string.ok, null).show();
            }
        }
        else if (request == RC_SAVED_GAMES)
        {
            // This branch does not look at response; a null Intent ends it, and an Intent with
            // neither extra does nothing.
            if (data == null)
                return;

            if (data.hasExtra("com.google.android.gms.games.SNAPSHOT_METADATA"))
            {
                com.google.android.gms.games.q.e snapshotMetadata = data.getParcelableExtra("com.google.android.gms.games.SNAPSHOT_METADATA");
                currentSaveName = snapshotMetadata.O0();

                loadSnapshot(snapshotMetadata);
            }
            else if (data.hasExtra("com.google.android.gms.games.SNAPSHOT_NEW"))
            {
                // Create a new Snapshot
                currentSaveName = "snapshotTemp-" + Long.toString(System.currentTimeMillis());

                // Null metadata makes openSnapshot fall back to currentSaveName, so the name just
                // set becomes the file written.
                saveGame(null);
            }
        } else if (request == RC_LOAD_SNAPSHOT) {
            Log.d("TanC", "Selected a snapshot!");
            if (response != Activity.RESULT_OK) {
                // User canceled, do nothing
                return;
            }

            // A missing Intent or "snapshotmeta" extra is logged and ignored.
            if (data == null
                    || !data.hasExtra("snapshotmeta")) {
                Log.w("TanC", "Expected snapshot metadata but found none.");
                return;
            }

            // Retrieve the metadata and use it to load the snapshot
            com.google.android.gms.games.q.e metadata =
                    data.getParcelableExtra("snapshotmeta");
            currentSaveName = metadata.O0();
            Log.d("TanC", "ok - loading " + currentSaveName);

            loadSnapshot(metadata);

        }
        else if (request == RC_RESOLVE_SNAPSHOT) {
            Log.d("TanC", "Loading a snapshot resultCode = " + response);
            if (response != Activity.RESULT_OK) {
                // User canceled, do nothing
                return;
            }

            // Without a conflictId, as in the Intent ConflictResultHandler sends after a
            // resolution, the chosen metadata is simply loaded; with one, the choice goes to
            // resolveConflict tagged RC_RESOLVE_SNAPSHOT, so its outcome returns to this branch
            // again.
            if (data != null
                    && data.hasExtra("snapshotmeta")) {
                String conflictId = data.getStringExtra("conflictId");
                // A reply without "retrycount" falls back to MAX_SNAPSHOT_RESOLVE_RETRIES, i.e.
                // 50.
                int retryCount = data.getIntExtra("retrycount", MAX_SNAPSHOT_RESOLVE_RETRIES);

                // User selected a snapshot - resolve the conflict.
                com.google.android.gms.games.q.e metadata =
                        data.getParcelableExtra("snapshotmeta");

                if (conflictId == null) {
                    loadSnapshot(metadata);
                }
                else
                {
                    Log.d("TanC", "resolving " + metadata);
                    resolveConflict(RC_RESOLVE_SNAPSHOT, conflictId, retryCount, metadata);
                }

            }
        }        else if (request == RC_SAVE_SNAPSHOT) {
            // Mirrors the RC_RESOLVE_SNAPSHOT branch, except that the end result is saveGame
            // instead of loadSnapshot and a missing Intent or metadata is not logged.
            if (response != Activity.RESULT_OK) {
                // User canceled, do nothing
                return;
            }

            if (data == null
                    || !data.hasExtra("snapshotmeta")) {
                return;
            }

            String conflictId = data.getStringExtra("conflictId");
            int retryCount = data.getIntExtra("retrycount", MAX_SNAPSHOT_RESOLVE_RETRIES);

            // User selected a snapshot - resolve the conflict.
            com.google.android.gms.games.q.e metadata = data.getParcelableExtra("snapshotmeta");

            // No conflictId means the chosen snapshot is written through saveGame; otherwise
            // resolution runs again tagged RC_SAVE_SNAPSHOT, so its final step also ends in a
            // save.
            if (conflictId == null) {
                saveGame(metadata);
            }
            else
            {
                Log.d("TanC", "resolving " + metadata);
                resolveConflict(RC_SAVE_SNAPSHOT, conflictId, retryCount, metadata);
            }
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config )
    {
            // The GL handle is set first so it is in place before any screen code below runs.
            glGraphics.setGl( gl );
            synchronized( stateLock )
            {
                    // createStartScreen runs only while state is still Initialized; every later
                    // surface reuses the existing screen, calling dispose and then resume on it
                    // before show.
                    if( state == GameState.Initialized )
                            screen = createStartScreen( );
                    else
                    {
                            screen.dispose( );
                            screen.resume( );
                    }
                    state = GameState.Running;
                    screen.show( );
                    // Resetting the timestamp keeps the time spent paused out of the first delta;
                    // without it a 10 s pause would arrive as a deltaTime of about 10.
                    lastFrameTime = System.nanoTime( );
            }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height )
    {
    }

    @Override
    public void onDrawFrame(GL10 gl )
    {
            // state is copied under the lock and the lock released, so render, update and the
            // screen.pause calls below run without holding stateLock.
            GameState state = null;
            
            synchronized( stateLock )
            {
                    state = this.state;
            }
            
            if( state == GameState.Running )
            {
                    // Seconds since the last frame, e.g. 16,666,667 ns divided by 1e9 gives about
                    // 0.0167.
                    float deltaTime = (System.nanoTime( )-lastFrameTime)/1000000000.0f;
                    lastFrameTime = System.nanoTime( );
                    // Each frame renders first, then updates inputTracker, then runs the screen
                    // logic with the same delta.
                    screen.render( deltaTime );

                    // Per-frame input tracking
                    inputTracker.update();
                    screen.update(deltaTime);
                FrameLimiter.limitFps(60);
            }
            
            // The screen is paused before notifying, so onPause goes on to pause the view only
            // after that. Idle frames do nothing until onSurfaceCreated sets Running again.
            if( state == GameState.Paused )
            {
                    screen.pause( );
                    synchronized( stateLock )
                    {
                            this.state = GameState.Idle;
                            stateLock.notifyAll( );
                    }
            }
            
            // Finished is handled exactly like Paused here; only onPause, through isFinishing,
            // tells the two apart.
            if( state == GameState.Finished )
            {
                    screen.pause( );
                    synchronized( stateLock )
                    {
                            this.state = GameState.Idle;
                            stateLock.notifyAll( );
                    }
            }  
    }

    /**
     * Shows a progress dialog and opens the snapshot through openSnapshot; the callback passed to
     * g then either reads it into GameSettings and the character database or leaves a conflict to
     * SelectSnapshotActivity.
     */
    void loadSnapshot(com.google.android.gms.games.q.e metadata) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(
                    getString(R.string.loading_from_cloud));
        }

        loadingDialog.show();

        // Load the game data from the Snapshot
        openSnapshot(metadata).g(new c.a.b.a.g.f<o.a_2<com.google.android.gms.games.q.a_2>>() {
            @Override
            public void b(o.a_2<com.google.android.gms.games.q.a_2> task) {

                // RC_RESOLVE_SNAPSHOT and a count of 0 are passed, so a conflict starts
                // SelectSnapshotActivity with retrycount 1 and its reply lands in the
                // RC_RESOLVE_SNAPSHOT branch of onActivityResult.
                com.google.android.gms
                        .games.q.a_2 snapshot = handleSnapshotResult(RC_RESOLVE_SNAPSHOT, task, 0);

                if (snapshot == null) {
                    Log.w("TanC", "Conflict was not resolved automatically, waiting for user to resolve.");
                }
                else {
                    // Snapshot has been opened, we can read the data.
                    try {
                        // readSnapshot overwrites settings and character rows with the saved
                        // values; an IOException is only logged.
                        readSnapshot(snapshot);
                        Log.i("TanC", "Snapshot loaded.");
                    } catch (IOException e) {
                        Log.e("TanC", "Error while reading snapshot contents: "
                                + e.getMessage());
                    }
                }

                // Discard the snapshot
                ScreenTransition.snapshots().discardSnapshot(snapshotsClient, snapshot).e(new c.a.b.a.g.e() {
                    @Override
                    public void d(Exception e) {
                        showError(e, "There was a problem discarding the snapshot!");
                    }
                });

                // Nulling the dialog makes the next load create a fresh one.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });
    }

    /**
     * Opens a snapshot using the metadata to identify the filename, or
     * the current save name when no usable metadata is given.
     */
    private c.a.b.a.g.h<o.a_2<com.google.android.gms.games.q.a_2>> openSnapshot(final com.google.android.gms.games.q.e metadata) {
        // Open the requested file
        final boolean useMetadata = (metadata != null && metadata.O0() != null);

        Log.i("TanC", useMetadata
                ? ("Opening snapshot using metadata: " + metadata)
                : ("Opening snapshot using mCurrentSaveName: " + currentSaveName));

        final String fileName = (useMetadata) ? metadata.O0() : currentSaveName;

        // waitForClose is called on the chosen fileName first, with its own error message on
        // failure; SnapshotOpener then receives the same choice and name to perform the open.
        return ScreenTransition.snapshots().waitForClose(fileName)
                .e(new c.a.b.a.g.e() {
                       @Override
                       public void d(Exception e) {
                           showError(e, "There was a problem waiting for the file to close!");
                       }
                   }
                ).j(new SnapshotOpener(this, useMetadata, metadata, fileName));
    }

    private c.a.b.a.g.h<com.google.android.gms.games.q.e> writeSnapshot(com.google.android.gms.games.q.a_2 snapshot) {

        // The bytes come from buildSaveData, so every save carries the full settings and all
        // character rows.
        snapshot.P0().v0(buildSaveData());
        com.google.android.gms.games.q.g.a_2 metadataChangeBuilder = new com.google.android.gms.games.q.g.a_2();
        // Produces text such as "Coins: 5000" when totalCoins is 5000.
        metadataChangeBuilder.c("Coins: " + GameSettings.totalCoins);
        com.google.android.gms.games.q.g metadataChange = metadataChangeBuilder.a();

        // saveGame attaches its success and error reporting to what this returns.
        return ScreenTransition.snapshots().commitAndClose(snapshotsClient, snapshot, metadataChange);
    }

    /**
     * Serializes GameSettings.exportToJson's fields at top level plus an "All Characters Data"
     * array with one object per database row, e.g.
     * {"id":…,"name":…,"unlocked":"1","amount":"3","trans unlocked":…}; parseSaveData reads this
     * exact layout back.
     */
    private byte[] buildSaveData()
    {
        byte[] data;
        Cursor cursor = null;

        try {
            cursor = this.characterDatabase.queryAll();
            // With no rows, moveToFirst leaves the cursor after the last row, so the loop is
            // skipped and the array is empty.
            cursor.moveToFirst();

            JSONObject saveData = new JSONObject();
            JSONArray characterStatus = new JSONArray();

            GameSettings.exportToJson(saveData);

            int i = 0;
            while (!cursor.isAfterLast()) {
                JSONObject character = new JSONObject();
                // Columns are read by position 0 to 4, so this depends on the column order
                // queryAll returns; every value is stored as a string.
                character.put("id", cursor.getString(0));
                character.put("name", cursor.getString(1));
                character.put("unlocked", cursor.getString(2));
                character.put("amount", cursor.getString(3));
                character.put("trans unlocked", cursor.getString(4));
                cursor.moveToNext();

                // i is the next array index, so the rows keep cursor order.
                characterStatus.put(i, character);
                i++;
            }
            saveData.put("All Characters Data", characterStatus);
            // getBytes here and new String in parseSaveData both use the platform default charset.
            data = saveData.toString().getBytes();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            // A JSONException is rethrown unchecked, so callers get no byte array.
            throw new RuntimeException("Error converting save data to JSON.", e);
        }
        finally
        {
            // The cursor is closed on both the success and the exception path.
            if (cursor != null)
                cursor.close();
        }
        return data;
    }

    /**
     * Reopens the file named by metadata, or currentSaveName, and passes the result to a
     * ConflictResolver carrying the conflict id, request code and retry count; the callers in
     * onActivityResult ignore the returned chain.
     */
    private c.a.b.a.g.h<o.a_2<com.google.android.gms.games.q.a_2>> resolveConflict(final int requestCode,
                                                                 final String conflictId,
                                                                 final int retryCount,
                                                                 com.google.android.gms.games.q.e metadata) {
        Log.i("TanC", "Resolving conflict retry count = " + retryCount + " conflictid = " + conflictId);

        // Open the snapshot to resolve conflicts
        return openSnapshot(metadata).j(new ConflictResolver(this, conflictId, requestCode, retryCount));
    }

    com.google.android.gms.games.q.a_2 handleSnapshotResult(final int requestCode,
                                       o.a_2<com.google.android.gms.games.q.a_2> result,
                                       int retryCount) {
        // The count is raised first, so it grows by one per pass: loadSnapshot and saveGame pass 0
        // and a conflict then sends 1, while a ConflictResolver holding 1 sends 2.
        retryCount++;

        // When result.c() is false the value of result.b() is returned at once and the incremented
        // count goes unused.
        if (!result.c()) {
            return result.b();
        }

        Log.i("TanC", "Open resulted in a conflict!");

        final o.b_2 conflict = result.a();
        final com.google.android.gms.games.q.a_2 headSnapshot = conflict.c();
        final com.google.android.gms.games.q.a_2 conflictSnapshot = conflict.b();
        // headSnapshot is added first, so SelectSnapshotActivity receives the metadata in the
        // order head, then conflicting copy.
        final ArrayList<com.google.android.gms.games.q.a_2> snapshots = new ArrayList<>(2);
        snapshots.add(headSnapshot);
        snapshots.add(conflictSnapshot);

        // Returning null tells every caller in these files that a selection activity was started
        // and no snapshot is ready yet.
        startSnapshotSelection(requestCode, snapshots, conflict.a(), retryCount);
        return null;
    }

    /**
     * Sends the metadata of each candidate plus the conflict id and retry count to
     * SelectSnapshotActivity; the request code given here comes back with its reply, which is how
     * onActivityResult knows whether to load or save.
     */
    private void startSnapshotSelection(int request, ArrayList<com.google.android.gms.games.q.a_2> snapshots,
                                        String requestId, int retryCount) {

        ArrayList<com.google.android.gms.games.q.e> metaList = new ArrayList<>(snapshots.size());

        for (com.google.android.gms.games.q.a_2 snapshot : snapshots)
        {
            metaList.add(snapshot.n0().t0());
        }

        Intent i = new Intent(this, SelectSnapshotActivity.class);
        i.putParcelableArrayListExtra("snapshotmetaList", metaList);
        i.putExtra("conflictId", requestId);
        i.putExtra("retrycount", retryCount);

        Log.d("TanC", "Starting activity to select snapshot");
        startActivityForResult(i, request);
    }

    /**
     * Opens the file named by metadata, or currentSaveName when metadata is null, and writes the
     * current save document into it. Called with null for a new save from the saves screen and
     * with the chosen metadata from the RC_SAVE_SNAPSHOT branch.
     */
    void saveGame(com.google.android.gms.games.q.e metadata) {

        openSnapshot(metadata).c(
                new c.a.b.a.g.d<o.a_2<com.google.android.gms.games.q.a_2>>() {

                    @Override
                    public void a(c.a.b.a.g.h<o.a_2<com.google.android.gms.games.q.a_2>> task) {
                        o.a_2<com.google.android.gms.games.q.a_2> result = task.m();

                        com.google.android.gms.games.q.a_2 snapshot =
                                handleSnapshotResult(RC_SAVE_SNAPSHOT, result, 0);
                        // Null means a conflict was handed to SelectSnapshotActivity under
                        // RC_SAVE_SNAPSHOT; writing resumes from that branch of onActivityResult.
                        if (snapshot == null) {
                            return;
                        }

                        Log.d("TanC", "Writing data to snapshot: " + snapshot.n0().O0());

                        writeSnapshot(snapshot).c(new c.a.b.a.g.d
                                <com.google.android.gms.games.q.e>() {
                                    @Override
                                    public void a(c.a.b.a.g.h<com.google.android.gms.games.q.e> task) {
                                        // On failure, showError uses R.string.write_snapshot_error
                                        // as the prefix.
                                        if (task.p()) {
                                            Log.i("TanC", "Snapshot saved!");
                                        }
                                        else {
                                            showError(task.l(), getString(R.string.write_snapshot_error));
                                        }
                                    }
                                }
                        );
                    }
                }
        );
    }

    private void readSnapshot(com.google.android.gms.games.q.a_2 snapshot) throws IOException {
        // The IOException declared here is the only failure passed to the caller; JSON problems
        // are handled inside parseSaveData.
        byte[] data = snapshot.P0().e0();
        parseSaveData(data);
    }

    /**
     * Inverse of buildSaveData. Settings are imported and persisted before the character array is
     * read, so a JSONException raised later in the array leaves the imported settings saved, along
     * with any characters already replaced.
     */
    private void parseSaveData(byte[] data) {
        try {
            String asString = new String(data);
            JSONObject fromTask = new JSONObject(asString);
            GameSettings.importFromJson(fromTask);
            GameSettings.saveByMode(0); // every value the import restores outlives a restart
            GameSettings.saveButtonLayout();
            GameSettings.saveDailyBonus();
            GameSettings.saveFirstTime();
            GameSettings.saveCharacterVersion();

            //Parse PlayerStatus
            JSONArray playerStatuses = fromTask.getJSONArray("All Characters Data");

            for(int i = 0; i < playerStatuses.length(); i++)
            {
                // unlocked and amount were stored as strings and are parsed back to int; id, name
                // and trans unlocked stay strings.
                this.characterDatabase.replaceCharacter(playerStatuses.getJSONObject(i).getString("id"),
                        playerStatuses.getJSONObject(i).getString("name"), Integer.parseInt(playerStatuses.getJSONObject(i).getString("unlocked")),
                        Integer.parseInt(playerStatuses.getJSONObject(i).getString("amount")),
                        playerStatuses.getJSONObject(i).getString("trans unlocked"));
            }
            Log.i("TanC", fromTask.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*Base methods for play services*/
    /**
 * Client for interacting with Leaderboards.
 */
private com.google.android.gms.games.i leaderboardsClient;

private com.google.android.gms.games.f gamesClient;

/**
 * Client for interacting with Achievements.
 */
private com.google.android.gms.games.a_2 achievementsClient;

/**
 * Client for interacting with Snapshots.
 */
o snapshotsClient;

/**
 * Signin Client for performing Google sign in via the games API.
 */
private com.google.android.gms.auth.api.signin.c_2 signInClient;


    private boolean isNetworkConnected()
    {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline here.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

private boolean isSignedIn() {
    // Signed in means com.google.android.gms.auth.api.signin.a_2.c(this) returns non-null; the
    // signedOut field is not consulted.
    return (com.google.android.gms.auth.api.signin.a_2.c(this) != null);
}
    private void signInSilently2() {
        Log.d("TanC", "signInSilently()");

        // Runs only with a network connection; on success the account goes to onSignedIn, on
        // failure onSignedOut clears the clients.
        if(isNetworkConnected()) {

            signInClient.H().b(
                    this,
                    new c.a.b.a.g.d<GoogleSignInAccount>() {
                        @Override
                        public void a(c.a.b.a.g.h<GoogleSignInAccount> task) {
                            if (task.p()) {
                                Log.d("TanC", "signInSilently(): success");
                                onSignedIn(task.m());
                            } else {
                                Log.d("TanC", "signInSilently(): failure", task.l());
                                onSignedOut();
                            }
                        }
                    });
        }
    }
public void signOut2() {
    Log.d("TanC", "signOut()");

    // Without a signed-in account the call is logged and skipped.
    if (!isSignedIn()) {
        Log.w("TanC", "signOut() called, but was not signed in!");
        return;
    }

    signInClient.G().b(this,
            new c.a.b.a.g.d<Void>() {
                @Override
                public void a(c.a.b.a.g.h<Void> task) {
                    boolean successful = task.p();
                    Log.d("TanC", "signOut(): " + (successful ? "success" : "failed"));

                    // The clients are cleared only after a successful sign-out; a failed one keeps
                    // the current state.
                    if (successful) {
                        onSignedOut();
                    }
                }
            });
    }

    /**
     * Online, the sign-in screen starts under RC_SIGN_IN and its reply is handled in
     * onActivityResult; offline, a toast is posted to the UI thread instead.
     */
    private void signIn() {
        if(isNetworkConnected()) {
            startActivityForResult(signInClient.E(), RC_SIGN_IN);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "Please connect to the internet", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void showAchievements() {
        // Does nothing until onSignedIn has created achievementsClient, or after onSignedOut has
        // cleared it.
        if (achievementsClient!= null) {
            achievementsClient.d()
                    .g(new c.a.b.a.g.f<Intent>() {
                        @Override
                        public void b(Intent intent) {
                            startActivityForResult(intent, RC_ACHIEVEMENT_UI);
                        }
                    })
                    .e(new c.a.b.a.g.e() {
                        @Override
                        public void d(Exception e) {
                            showError(e, getResources().getString(R.string.achievements_exception));
                        }
                    });
        }
    }

    private void showLeaderboards() {
        if (leaderboardsClient != null) {
            leaderboardsClient.a()
                    .g(new c.a.b.a.g.f<Intent>() {
                        @Override
                        public void b(Intent intent) {
                            // Started under RC_LEADERBOARD_UI, which onActivityResult has no
                            // branch for.
                            startActivityForResult(intent, RC_LEADERBOARD_UI);
                        }
                    })

                    .e(new c.a.b.a.g.e() {
                        @Override
                        public void d(Exception e) {
                            showError(e,
                                    getResources().getString(R.string.achievements_exception));
                        }
                    });

        }
    }

    private void showSaves() {
        // snapshotsClient serves only as the signed-in check; the saves screen is requested
        // through com.google.android.gms.games.e.d with the current account, the same call
        // onSignedIn uses to set snapshotsClient.
        if (snapshotsClient != null) {
            int MAX_SNAPSHOT_DISPLAYED = 5;
            boolean newSnapshot = true;
            com.google.android.gms.games.e.d(this, com.google.android.gms.auth.api.signin.a_2.c(this))
                    .f("See My Saves", true, newSnapshot, MAX_SNAPSHOT_DISPLAYED)
                    .g(new c.a.b.a.g.f<Intent>() {
                        @Override
                        public void b(Intent intent) {
                            // The chosen or new save comes back to the RC_SAVED_GAMES branch of
                            // onActivityResult.
                            startActivityForResult(intent, RC_SAVED_GAMES);
                        }
                    })
                    .e(new c.a.b.a.g.e() {
                        @Override
                        public void d(Exception e) {
                            showError(e, getString(R.string.show_snapshots_error));
                        }
                    }
            );
        }
        else
        {
            Toast.makeText(context, "Please sign in first", Toast.LENGTH_SHORT).show();
        }
    }


/* Google Play Client helper methods */

    final void showError(Exception e, String prefix) {
        // statusCode stays 0 unless e is a com.google.android.gms.common.api.b_2, whose a() then
        // supplies it; R.string.status_exception_error formats the prefix, status code and
        // exception into one message.
        int statusCode = 0;

        if (e instanceof com.google.android.gms.common.api.b_2) {
            statusCode = ((com.google.android.gms.common.api.b_2) e).a();
        }

        String message = getString(R.string.status_exception_error, prefix, statusCode, e);

        new AlertDialog.Builder(this).setMessage(message)
                .setNeutralButton(android.R.string.ok, null).show();
    }

    private void onSignedIn(GoogleSignInAccount googleSignInAccount) {

        // The check is by reference, so clients are rebuilt only when a different account object
        // arrives; signedOut is cleared in both cases.
        if (account != googleSignInAccount) {

            account = googleSignInAccount;

            // All four clients are made for the same account; the three that onSignedOut clears
            // are the ones other methods test for null.
            achievementsClient = com.google.android.gms.games.e.a(this, googleSignInAccount);
            leaderboardsClient = com.google.android.gms.games.e.c(this, googleSignInAccount);
            gamesClient = com.google.android.gms.games.e.b(this, googleSignInAccount);
            snapshotsClient = com.google.android.gms.games.e.d(this, googleSignInAccount);

            gamesClient.m(49);
            gamesClient.n(glView);
            gamesClient.k();
        }
        signedOut = false;
     }

    private void onSignedOut() {
        // gamesClient and account are left as they were.
        achievementsClient = null;
        leaderboardsClient = null;
        snapshotsClient = null;

        signedOut = true;
    }

public void unlockAchievement(String id) {
    // Does nothing while achievementsClient is null, i.e. before onSignedIn or after onSignedOut.
    if (achievementsClient != null) {
        achievementsClient.j(id);
    }
}

public void incrementAchievement(String achievementId, int amt) {
    if (achievementsClient != null) {
        achievementsClient.g(achievementId, amt);
    }
}

public void submitScore(String leaderboardId, int score) {
        // Same null guard as the achievement methods, so scores submitted while signed out are
        // dropped.
        if (leaderboardsClient != null) {
            leaderboardsClient.b(leaderboardId, score);
        }
     }

public void onShowSavesClicked() {
        // runOnUiThread lets this be called from other threads, such as the GL thread, while
        // showSaves and its toast run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSaves();
            }
        });
     }
     public void onShowAchievementsRequested() {
        // Called directly, so this runs on the caller's thread, unlike onShowSavesClicked.
        showAchievements();
     }
     public void onShowLeaderboardsRequested() {
        showLeaderboards();
    }
     public void onSignInButtonClicked() {
        signIn();
    }
     public void onSignOutButtonClicked() {
        signOut2();
     }
}
