/*
 * Binds stored bulletins to grid cells. Each cell shows the first-page image, the name and a bold
 * end date, and a tap opens the single-bulletin page. setData replaces the whole list and redraws
 * every cell.
 */
package com.mivivik.library.Modules.GridAlternate.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Modules.Bulletin.LoadBulletinHelper;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Pages.BulletinPage.singleBulletinPage.BulletinSingleFragment;
import com.mivivik.library.R;
import com.mivivik.library.Rest.model.bulletin.Bulletin;
import com.mivivik.library.Utility.Tools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BulletinAdapter extends RecyclerView.Adapter<BulletinAdapter.BulletinItemHolder> {

    /**
     * Stays null until setData is called; getItemCount reads it directly, so setData must run
     * before the adapter is asked for items.
     */
    private List<Bulletin> data;

    public void setData(List<Bulletin> bulletinList) {
        // A null list becomes an empty one; a non-null list is stored as given, not copied.
        data = bulletinList == null ? new ArrayList<>() : bulletinList;
        notifyDataSetChanged();
    }

    @Override
    public BulletinItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new BulletinItemHolder(
                inflater.inflate(R.layout.item_list_bulletin_page, parent, false));
    }

    @Override
    public void onBindViewHolder(BulletinItemHolder holder, int position) {
        Bulletin bulletin = data.get(position);
        // The image comes from the bulletin's first-page JPG file, with its first-page background
        // file passed alongside.
        LoadBulletinHelper.INSTANCE.loadBulletinImage(holder.pageImage, bulletin.getFirstPageJpgFile(), bulletin.getFirstPageBgFile());
        holder.title.setText(bulletin.getName());
        // getDateTo is used as epoch milliseconds and formatted with the server's reverse date
        // format, then appended in bold after the offer_valid_date text and rendered as HTML.
        String dateToFormatted = AppConfig.Server.DATE_OUT_REVERSE_FORMAT.format(new Date(bulletin.getDateTo()));
        String dateTo = Tools.getContext().getString(R.string.offer_valid_date);
        holder.date.setText(Tools.Text.getHtmlText(dateTo + " <b>" + dateToFormatted + "</b>"));
        // Tapping navigates to the single-bulletin page, tagging the request with the
        // bulletin-grid source and the bulletin id as caller, and then reports the bulletin name.
        holder.root.setOnClickListener(v -> {
            NavigationRequest.toPage(BulletinSingleFragment.newInstance(bulletin.getId()))
                    .addParam("source", OfferSource.BULLETIN_GRID)
                    .addParam("caller", bulletin.getId())
                    .go();
            Tools.getReporter().reportBulletin(bulletin.getName());
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the four views of one cell once, so binding does not repeat the findViewById calls.
     */
    public class BulletinItemHolder extends RecyclerView.ViewHolder {

        private View root;
        private ImageView pageImage;
        private TextView title;
        private TextView date;

        public BulletinItemHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.item_list_bulletin_page_root);
            pageImage = (ImageView) itemView.findViewById(R.id.item_list_bulletin_page_image);
            title = (TextView) itemView.findViewById(R.id.item_list_bulletin_title);
            date = (TextView) itemView.findViewById(R.id.item_list_bulletin_date);
        }
    }
}
