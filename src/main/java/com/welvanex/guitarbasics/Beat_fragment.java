/*
 * Shows a spinner of time signatures, and picking one fills a list with that group's strum
 * patterns. Tapping a pattern opens a dialog that cannot be cancelled and plays a matching audio
 * asset. The `mediaPlayer` field is shared state: `playBeat`, the OK button, the completion
 * listener and `onDestroyView` each release it, and all but `onDestroyView` put a new player in
 * its place. `list_position` and `listitem` carry the chosen group from the spinner listener to
 * the list's click listener.
 */
package com.welvanex.guitarbasics;

import android.app.Dialog;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;


public class Beat_fragment extends Fragment {
    View guitar_view;
    MediaPlayer mediaPlayer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs on every view creation, including each time the pager rebuilds this page, so each
        // rebuild adds to the shared ad counter.
        GuitarHome.count_view(); //for InterstitialAd
        guitar_view = inflater.inflate(R.layout.activity_guitar_beat,container,false);
        mediaPlayer = new MediaPlayer();


        Spinner beat_spinner=guitar_view.findViewById(R.id.spinner1) ;
        // Spinner positions index `beat_header`, and that same index selects a row of `beats`, so
        // the two arrays must keep the same length and order.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item,beat_header);

        beat_spinner.setAdapter(adapter);

        // A Spinner also reports its first selection, position 0, so the list shows the 2/4
        // patterns when the page first appears.
        beat_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Kept in a field because the click listener below reads it later to build the
                // file name and the dialog text.
                list_position=i;
                // `listitem` must hold the chosen group, because the click listener indexes it
                // with the clicked row to show the pattern text.
                listitem = new String[beats[list_position].length];
                for (int k = 0 ; k < beats[list_position].length; k++){
                    listitem[k] = beats[list_position][k];
                }

                // Each new selection installs a new adapter and a new click listener on the same
                // ListView, replacing the previous ones.
                CustomList pattern_adapter = new CustomList(getActivity(),listitem);
                list = guitar_view.findViewById(R.id.beatlist);
                list.setAdapter(pattern_adapter);

                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        // Group and pattern numbers are joined as text with no separator. Group 2,
                        // pattern 3 gives "23.m4a".
                        // asset name is the beat group followed by the pattern index
                        beat_dialog(""+list_position+position+".m4a","Chord played : C Major"+"\n\n"+beat_header[list_position]+" : "+listitem[position]);

                    }
                });

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        return guitar_view;
    }

    @Override
    public void onDestroyView() {
        // onCreateView makes a new player when the pager brings the page back.
        mediaPlayer.release();
        super.onDestroyView();
    }


    //Variable
    private static final String TAG = "Beat_fragment";
    private Button btnTEST;
    int list_position=0;
    String[] listitem;
    String[] beat_header = {
            "Beat 2/4",
            "Beat 3/4",
            "Beat 4/4",
            "Beat 6/8"};

    String[][] beats = {
            {
                "D DU D D",
                "D D DUDU",
                "D DU UDU",
                "DU UDUDU",
                "D D DUD",
                "D U M U"
            },
            {
                "D DUDU",
                "D DUD",
                "D D DU",
                "D  UDU",
            },
            {
                "D   D U DUD D",
                "D   D  U UD DUDU",
                "D D D  U UD DUDU",
                "D  U UD  UD DUDU"
            },
            {
                "D UM D U"
            }
    };

    ListView list;

    /**
     * Shows the message in a full-width dialog and starts playback at once. The dialog closes from
     * the OK button, when playback completes, or from `playBeat`'s error path.
     */
    public void beat_dialog(final String file,String msg){
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_play_beat);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        // Back presses and outside touches cannot dismiss it, so one of those three paths must
        // close it.
        dialog.setCancelable(false);
        dialog.show();

        TextView note = dialog.findViewById(R.id.beat_appMsg);
        note.setText(msg);
        Button ok = dialog.findViewById(R.id.beat_app_ok);

        playBeat(dialog,file);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A player that is no longer playing is left as it is. After a normal finish, the
                // completion listener has already replaced it.
                if(mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                }
                dialog.dismiss();
            }
        });

    }

    /**
     * Opens the named file from the app's assets, gives the player that file's byte range,
     * prepares it synchronously and starts it. Any exception here, such as a missing asset, ends
     * in the toast and closes the dialog.
     */
    public void playBeat(final Dialog dialog,final String file){
        try {
            // A player that is still busy with an earlier beat is stopped and replaced, so the
            // data source is set on a new, idle player.
            if(mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
            }
            AssetFileDescriptor assetFileDescriptor = getActivity().getAssets().openFd(file);

            // The asset can be one region of a larger file, so the start offset and length are
            // passed along with the descriptor.
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),assetFileDescriptor.getStartOffset(),assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releases the finished player and stores a new one, so the field stays usable
                    // for the next tap. Then it closes the dialog.
                    mediaPlayer.release();
                    mediaPlayer= new MediaPlayer();
                    dialog.dismiss();
                }
            });
        }
        catch (Exception e){
            // The same message appears for a missing asset and for any other failure while
            // opening, preparing or starting.
            Toast.makeText(getActivity(), "Beat sound is not included", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            e.printStackTrace();
        }
    }
}
