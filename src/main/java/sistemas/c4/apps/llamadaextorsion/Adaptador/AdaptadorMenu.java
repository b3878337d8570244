package sistemas.c4.apps.llamadaextorsion.Adaptador;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sistemas.c4.apps.llamadaextorsion.POJO.Opciones;
import sistemas.c4.apps.llamadaextorsion.R;

/**
 * Adapter for the menu option cards. It is also the click listener of every card and forwards
 * clicks to the listener given in setOnClickListener.
 */
public class AdaptadorMenu extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    ArrayList<Opciones> array_opciones;
    Activity activity;
    private View.OnClickListener listener;

    //Constructor que recibe la lista de opciones a mostrar
    public AdaptadorMenu(ArrayList<Opciones> array_opciones, Activity activity) {
        // The list is kept by reference, so changes made to it elsewhere must be followed by a
        // notify call.
        this.array_opciones = array_opciones;
        this.activity = activity;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks made before a listener is set are dropped.
        if (listener != null) {
            listener.onClick(v);
        }
    }

    // Este metodo se encarga de devolver el ViewHolder que hemos creado dependiendo del tipo que sea
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //Solo el tipo 1 tiene vista; cualquier otro tipo devuelve null
        switch (viewType) {
            // getItemViewType always returns 1, so every holder is created here.
            case 1:
                //Creamos una vista con el layout del cardview
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_opciones, parent, false);
                view.setOnClickListener(this);
                //Retornamos el objeto view holder pasandole la vista con el layout indicado
                return new OpcionesViewHolder(view);
        }
        return null;
    }

    //Este metodo es el encargado de recibir el ViewHolder que hemos creado anteriormente, para darle valor a los controles del layout.
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //Obtengo la opción correspondiente
        Opciones opcion = array_opciones.get(position);

        //Relleno el título, la descripción y la imagen de la celda con los datos de la opción
        if (opcion != null) {
            // This cast holds only because onCreateViewHolder builds OpcionesViewHolder for every
            // type. A null option leaves the recycled card showing its previous values.
            OpcionesViewHolder opcionesViewHolder = (OpcionesViewHolder) holder;
            opcionesViewHolder.tv_titulo.setText(opcion.getTitulo());
            opcionesViewHolder.tv_descripcion.setText(opcion.getDescripción());
            // getImagen() is used as a drawable resource id.
            opcionesViewHolder.img_opcion.setImageResource(opcion.getImagen());

        }
    }

    //Este metodo retorna el tamaño del ArrayList que contiene las opciones
    @Override
    public int getItemCount() {
        return array_opciones.size();
    }

    //Este metodo es utilizado para añadir opciones a la lista
    public void addOpcion(Opciones opcion, int position) {

        //Añado la opción pasada por parametro a la lista de opciones
        array_opciones.add(position, opcion);
        //Notifico al adaptador de que hemos añadido un item nuevo
        notifyItemInserted(position);
        notifyDataSetChanged();
        notifyItemMoved(position, position);

    }

    //Este metodo es utilizado para eliminar opciones de la lista
    public void removerOpcion(int position) {
        //Remuevo la opción de la lista de opciones
        array_opciones.remove(position);
        //Notifico al adaptador de que hemos eliminado un item
        notifyItemRemoved(position);
    }


    /**
     * This must stay equal to the case handled in onCreateViewHolder. Any other value would make
     * that method return null.
     */
    @Override
    public int getItemViewType(int position) {
        //Todas las celdas son del tipo 1
        return 1;
    }

    //ViewHolder de cada celda de opción
    public static class OpcionesViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_titulo;
        private TextView tv_descripcion;
        private ImageView img_opcion;

        public OpcionesViewHolder(View itemView) {
            super(itemView);
            tv_titulo = itemView.findViewById(R.id.tv_titulo);
            tv_descripcion = itemView.findViewById(R.id.tv_descripcion);
            img_opcion = itemView.findViewById(R.id.img_opcion);
        }
    }


}
